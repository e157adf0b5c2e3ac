/*
 * Builds the JSON body of a checkout order: a root object whose "data" array ends up holding one
 * order object with totals, payment and delivery choices, device details, addresses and product
 * lines. The Context constructor creates empty structures and writes defaults for the order keys,
 * while the String constructor parses an earlier request and keeps references into it. Each setter
 * writes one key into the shared order object, or rebuilds the billing, shipping or product array,
 * and swallows any exception after printing its stack trace. generateFinalObject must come last,
 * because only it attaches the arrays and wraps the order in a fresh root.
 */
package com.fendano.OJASOnline.vos;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.controllers.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequestVO {
    /**
     * rootObject wraps dataArray, and orderObject is the single order that every setter writes
     * into. With the Context constructor, orderObject is not inside dataArray until
     * generateFinalObject adds it.
     */
    JSONObject rootObject, orderObject, paymentInfo;
    /**
     * Each of these arrays is rebuilt wholesale by its setter and attached to the order only in
     * generateFinalObject. Resetting one after that call has no effect on the returned JSON until
     * generateFinalObject runs again.
     */
    JSONArray dataArray, billingAddresses, shippingAddresses, products;
    /**
     * Rate used only by setDiscount's formatting; the other amounts pass a fixed 1.0. It stays 0.0
     * unless the constructor reads a stored rate.
     */
    double currencyRate = 0.0;
    /**
     * Read from the "stable_version" preference, with an empty default.
     */
    String appVersion = "";

    SharedPreferences currencyPrefs;
    MainActivity mainActivity;


    /**
     * Static, so all instances share it, and each Context construction reassigns it.
     */
    public static SharedPreferences mSharedPreferencesZopimKey;

    /**
     * The Context must be a MainActivity. Any failure here, including that cast, is caught, which
     * can leave later fields null so that later setters fail inside their own catch blocks.
     * Defaults go through the setters so the order carries each of these keys even when the caller
     * never sets them.
     */
    public PaymentRequestVO(Context activity) {
        try {
            mainActivity = (MainActivity) activity;
            rootObject = new JSONObject();
            dataArray = new JSONArray();
            orderObject = new JSONObject();
            // The data array is attached while still empty; the order object joins it only in
            // generateFinalObject.
            rootObject.put("data", dataArray);
            billingAddresses = new JSONArray();
            shippingAddresses = new JSONArray();
            products = new JSONArray();
            mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
            appVersion = mSharedPreferencesZopimKey.getString("stable_version", "");
            System.out.println("jvs version ---->" + appVersion);
            currencyPrefs = activity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
            // A stored value that is not numeric makes parseDouble throw NumberFormatException.
            // The outer catch then skips every default setter below.
            if (!currencyPrefs.getString("", "").equalsIgnoreCase("")) {
                currencyRate = Double.parseDouble(currencyPrefs.getString("", ""));

            }

            Utility.debugger("jvs new mADoubleCurrencyRate..." + currencyRate);
            // Defaults: setDiscount(0.0) stores the plain string "0.0", while the zero grand
            // total, shipping, subtotal and tax go through the formatter with rate 1.0.
            setCouponCode("");
            setDiscount(0.0);
            seteMail("");
            setGrandTotal(0.0);
            setPaymentMethod("");
            setVerifiedMobileNo("");
            setVerifiedCOD("");
            setCODPrice("");
            setCurrency("");
            setDeliveryType("");
            setLong("");
            setLat("");
            setShippingAmount(0.0);
            setShippingMethod("");
            setSubTotal(0.0);
            setSuppilierId("");
            setUserId("");
            // Settings.Secure.ANDROID_ID gives the device's Android ID, read through
            // MainActivity's content resolver.
            setDeviceId(Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID));
            // generateFinalObject later overwrites this app_version with a Tags constant.
            setAppVersion(appVersion);
            setDeviceType(activity.getString(R.string.device_type));
            setCurentTime("");
            setOrderNote("");
            setTax(0.0);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Expects {"data":[order, ...]} with the order first, holding billing_address,
     * shipping_address and products arrays; later setters edit that same parsed order. On
     * JSONException the root becomes an empty object, fields assigned before the failing step keep
     * their values, and the rest stay null. The cast to MainActivity sits outside the try, so any
     * other Context throws ClassCastException to the caller.
     */
    public PaymentRequestVO(String json, Context context) {
        mainActivity = (MainActivity) context;
        try {
            rootObject = new JSONObject(json);
            dataArray = rootObject.getJSONArray("data");
            // Only the first order is kept: generateFinalObject rebuilds "data" with just this
            // one.
            orderObject = (JSONObject) dataArray.get(0);
            billingAddresses = orderObject.getJSONArray("billing_address");
            shippingAddresses = orderObject.getJSONArray("shipping_address");
            products = orderObject.getJSONArray("products");


        } catch (JSONException e) {
            e.printStackTrace();
            rootObject = new JSONObject();
        }

    }

    /**
     * generateFinalObject replaces rootObject with a new object, so a root set here is lost on
     * that call.
     */
    public void setMainJSONObject(JSONObject json) {
        rootObject = json;

    }

    /**
     * generateFinalObject also builds a new data array, so an array set here is replaced on that
     * call.
     */
    public void setMainJSONArray(JSONArray json) {
        dataArray = json;

    }

    /**
     * Redirects every later setter and generateFinalObject to this object. Keys written earlier
     * stay on the old object and are not copied.
     */
    public void setOrderJSONObject(JSONObject json) {
        orderObject = json;

    }


    /**
     * Discards any earlier billing address and uses only the first UserDetailsVO. An empty list
     * throws IndexOutOfBoundsException inside the try, which leaves billingAddresses as an empty
     * array.
     */
    public void setBillAddressVos(ArrayList<UserDetailsVO> userDetailsVOs) {
        billingAddresses = new JSONArray();
        JSONObject addressObject = new JSONObject();
        try {
            addressObject.put("firstname", userDetailsVOs.get(0).getApp_user_firstname());
            addressObject.put("lastname", userDetailsVOs.get(0).getApp_user_lastname());
            if (!userDetailsVOs.get(0).getApp_user_address2().equalsIgnoreCase("")) {
                addressObject.put("street", userDetailsVOs.get(0).getApp_user_address1() + ", " + userDetailsVOs.get(0).getApp_user_address2());

            } else {
                addressObject.put("street", userDetailsVOs.get(0).getApp_user_address1());

            }
            addressObject.put("city", userDetailsVOs.get(0).getApp_user_city_id());
            addressObject.put("postcode", userDetailsVOs.get(0).getApp_user_zip_id());
            addressObject.put("telephone", userDetailsVOs.get(0).getApp_user_mobileno());
            addressObject.put("country_id", userDetailsVOs.get(0).getCountry_code());
            // A known state id is sent with an empty region name; otherwise the state name is sent
            // with an empty region_id. The two region fields are therefore never both filled.
            if (!userDetailsVOs.get(0).getApp_user_state_id().equalsIgnoreCase("")) {
                addressObject.put("region", "");
                addressObject.put("region_id", userDetailsVOs.get(0).getApp_user_state_id());
            } else {
                addressObject.put("region", userDetailsVOs.get(0).getApp_user_state_name());
                addressObject.put("region_id", "");

            }


            billingAddresses.put(addressObject);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Builds the shipping address from the first UserDetailsVO the same way as setBillAddressVos,
     * and also adds the given latitude and longitude.
     */
    public void setShippingAddressVos(ArrayList<UserDetailsVO> userDetailsVOs, String lan, String longg) {
        shippingAddresses = new JSONArray();
        JSONObject addressObject = new JSONObject();
        try {
            addressObject.put("firstname", userDetailsVOs.get(0).getApp_user_firstname());
            addressObject.put("lastname", userDetailsVOs.get(0).getApp_user_lastname());
            if (!userDetailsVOs.get(0).getApp_user_address2().equalsIgnoreCase("")) {
                addressObject.put("street", userDetailsVOs.get(0).getApp_user_address1() + ", " + userDetailsVOs.get(0).getApp_user_address2());

            } else {
                addressObject.put("street", userDetailsVOs.get(0).getApp_user_address1());

            }
            addressObject.put("city", userDetailsVOs.get(0).getApp_user_city_id());
            addressObject.put("postcode", userDetailsVOs.get(0).getApp_user_zip_id());
            addressObject.put("telephone", userDetailsVOs.get(0).getApp_user_mobileno());
            addressObject.put("country_id", userDetailsVOs.get(0).getCountry_code());
            // An empty latitude is sent as the number 0.0 and anything else as the given string,
            // so the JSON type differs between the two cases. A null lan throws and leaves
            // shippingAddresses empty.
            if (lan.equalsIgnoreCase(""))
                addressObject.put("latitude", 0.0);
            else addressObject.put("latitude", lan);

            if (longg.equalsIgnoreCase(""))
                addressObject.put("longitude", 0.0);
            else addressObject.put("longitude", longg);
            if (!userDetailsVOs.get(0).getApp_user_state_id().equalsIgnoreCase("")) {
                addressObject.put("region", userDetailsVOs.get(0).getApp_user_state_name());
                addressObject.put("region_id", userDetailsVOs.get(0).getApp_user_state_id());
            } else {
                addressObject.put("region", userDetailsVOs.get(0).getApp_user_state_name());
                addressObject.put("region_id", userDetailsVOs.get(0).getApp_user_state_id());

            }


            shippingAddresses.put(addressObject);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the product lines, one object per ProductDetailVO in list order. sku, upc and name
     * are fixed single spaces and image is empty; the line is identified by productid, typeid and
     * attribute_string. A failure while building one product is caught inside the loop, so that
     * product is left out and the rest still go in.
     */
    public void setProductDetailVOs(ArrayList<ProductDetailVO> productDetailVOs) {
        products = new JSONArray();
        for (int i = 0; i < productDetailVOs.size(); i++) {
            JSONObject productObject = new JSONObject();
            try {
                productObject.put("productid", productDetailVOs.get(i).getProductId());
                productObject.put("sku", " ");
                productObject.put("upc", " ");
                productObject.put("name", " ");
                productObject.put("image", "");
                productObject.put("typeid", productDetailVOs.get(i).getTypeId());
                productObject.put("attribute_string", productDetailVOs.get(i).getAttribute_string());
                JSONArray configArray = new JSONArray();

                //building sub attribute array
                for (AttributeVO attributeVO : productDetailVOs.get(i).getAttributeList()) {
                    try {
                        JSONObject subJSONObject = new JSONObject();
                        subJSONObject.put("attribute_id", attributeVO.getId());
                        subJSONObject.put("value", productDetailVOs.get(i).getPackageList().get(0).getAttributeMap().get(attributeVO.getKey()).getId());
                        configArray.put(subJSONObject);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                productObject.put("attributes", configArray);

                productObject.put("qty", productDetailVOs.get(i).getSelectedQuantity());
                productObject.put("price", productDetailVOs.get(i).getSelectedPackagePrice());

                products.put(productObject);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Like the other string setters, repeated calls overwrite the key. Under org.json, a null
     * value removes the key instead of storing it.
     */
    public void setOrderNote(String str) {
        try {
            orderObject.put("order_note", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCouponCode(String str) {
        try {
            orderObject.put("coupon_code", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCouponMessage(String str) {
        try {
            orderObject.put("coupon_msg", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurentTime(String currentTime) {
        try {
            orderObject.put("current_date", currentTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Zero is stored as the plain string "0.0" through string concatenation. Any other amount is
     * formatted by Utility with currencyRate and pattern "0.##", unlike the other amounts here,
     * which pass a rate of 1.0. The comparison is exact, so a tiny non-zero value such as 0.0001
     * takes the formatted branch.
     */
    public void setDiscount(double doubleDiscount) {
        if (doubleDiscount == 0.00) {
            try {
                orderObject.put("discount", doubleDiscount + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                orderObject.put("discount", Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, doubleDiscount, currencyRate, "0.##"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void seteMail(String eMail) {
        try {
            orderObject.put("email", eMail);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Logs the current root. With the Context constructor, the order has not been added to it
        // yet.
        Utility.debugger(rootObject.toString());
    }

    public void setGrandTotal(double doubleGrandTotal) {
        try {
            Utility.debugger("jvs in grand total...." + doubleGrandTotal);
            // Passes a rate of 1.0 and pattern "0.##" to Utility's formatter, the same call shape
            // that shipping, subtotal and tax use.
            orderObject.put("grandtotal", Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, doubleGrandTotal, 1.0, "0.##"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPaymentMethod(String str) {
        try {
            Utility.debugger("jvs set method..."+str);

            orderObject.put("payment_method", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVerifiedMobileNo(String str) {
        try {
            Utility.debugger("jvs set setVerifiedMobileNo..." + str);
            orderObject.put("verified_mobile", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setVerifiedCOD(String str) {
        try {
            Utility.debugger("jvs set setVerifiedMobileNo..." + str);
            orderObject.put("verified_cod", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCODPrice(String str) {
        try {
            Utility.debugger("jvs set codPrice..." + str);

            orderObject.put("cod_price", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCurrency(String str) {
        try {
            Utility.debugger("jvs set currency...." + str);

            orderObject.put("currency", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDeliveryType(String str) {
        try {
            Utility.debugger("jvs set DeliveryType...." + str);
            orderObject.put("delivery_type", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLong(String str) {
        try {
            Utility.debugger("jvs set longitude...." + str);
            orderObject.put("pickup_long", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setLat(String str) {
        try {
            Utility.debugger("jvs set latitude...." + str);
            orderObject.put("pickup_lat", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShippingAmount(double doubleShippingAmount) {
        try {
            orderObject.put("shipping", Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, doubleShippingAmount, 1.0, "0.##"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShippingMethod(String str) {
        try {
            orderObject.put("shipping_method", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSubTotal(double doubleGrandTotal) {
        try {
            orderObject.put("subtotal", Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, doubleGrandTotal, 1.0, "0.##"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSuppilierId(String str) {
        try {
            orderObject.put("supplierid", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setTax(double doubleGrandTotal) {
        try {
            orderObject.put("tax", Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, doubleGrandTotal, 1.0, "0.##"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserId(String str) {
        try {
            orderObject.put("userid", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDeviceId(String str) {
        try {
            orderObject.put("device_id", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDeviceType(String str) {
        try {
            orderObject.put("device_type", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAppVersion(String str) {
        try {
            orderObject.put("app_version", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike the keys seeded in the Context constructor, the shipping message, rule, round-off and
     * wallet keys appear in the order only when their setters are called.
     */
    public void setShippingMessageAmt(String str) {
        try {
            orderObject.put("shipping_msg_amt", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShippingMessage(String str) {
        try {
            orderObject.put("shipping_msg", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShippingRuleMessageAmt(String str) {
        try {
            orderObject.put("shipping_rule_amt", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setShippingRuleMessage(String str) {
        try {
            orderObject.put("shipping_rule_msg", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setPriceRoundOff(String str) {
        try {
            orderObject.put("price_round_off", str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setWallet_amt_use(String wallet_amt_use) {
        try {
            orderObject.put("wallet_amt_use", wallet_amt_use);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Attaches the current address, product and payment-info values to the order and stamps the
     * device name, OS version and an app version from Tags, replacing the constructor's
     * app_version. It then wraps the order in a new root, {"data":[order]}. Under org.json, a null
     * value such as an unset paymentInfo removes that key instead of adding it. Each call builds a
     * new root, so two calls give separate roots that share the same order object.
     */
    public JSONObject generateFinalObject() {
        try {
            orderObject.put("shipping_address", shippingAddresses);
            orderObject.put("billing_address", billingAddresses);
            orderObject.put("products", products);
            orderObject.put("payment_info", paymentInfo);
            orderObject.put("device_name", Tags.DeviceName);
            orderObject.put("deviceos_version", Tags.DeviceOSVersion);
            orderObject.put("app_version", Tags.str_STABLE_VERSIOn_AUTHORIZE_PAYMENT);

            rootObject = new JSONObject();
            dataArray = new JSONArray();

            // The order is added only here, so the returned root holds exactly one order.
            dataArray.put(orderObject);

            rootObject.put("data", dataArray);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return rootObject;

    }

    /**
     * Builds the billing address from the first store address plus the given names, with
     * pickup_id, email, store_name and coordinates taken as the store holds them. An empty list
     * leaves billingAddresses as an empty array.
     */
    public void setStoreBillingAddressVos(ArrayList<StoreAddressVO> storeAddressVOs, String store_firstName, String store_lastName) {
        billingAddresses = new JSONArray();
        JSONObject addressObject = new JSONObject();
        try {
            addressObject.put("firstname", store_firstName);
            addressObject.put("lastname", store_lastName);
            addressObject.put("pickup_id", storeAddressVOs.get(0).getPickup_id());
            addressObject.put("email", storeAddressVOs.get(0).getEmail());
            addressObject.put("store_name", storeAddressVOs.get(0).getStore_name());
            addressObject.put("street", storeAddressVOs.get(0).getStreet());
            addressObject.put("city", storeAddressVOs.get(0).getCity());
            addressObject.put("postcode", storeAddressVOs.get(0).getPostcode());
            addressObject.put("telephone", storeAddressVOs.get(0).getTelephone());
            addressObject.put("country_id", storeAddressVOs.get(0).getCountry_id());
            addressObject.put("region", storeAddressVOs.get(0).getRegion_name());
            addressObject.put("region_id", storeAddressVOs.get(0).getRegion_id());
            addressObject.put("latitude", storeAddressVOs.get(0).getLattitude());
            addressObject.put("longitude", storeAddressVOs.get(0).getLongitude());
            billingAddresses.put(addressObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the same store fields as setStoreBillingAddressVos into the shipping array, so
     * calling both sends the store as the billing and the shipping address.
     */
    public void setStoreShippingAddressVos(ArrayList<StoreAddressVO> storeAddressVOs, String store_firstName, String store_lastName) {
        shippingAddresses = new JSONArray();
        JSONObject addressObject = new JSONObject();
        try {
            addressObject.put("firstname", store_firstName);
            addressObject.put("lastname", store_lastName);
            addressObject.put("pickup_id", storeAddressVOs.get(0).getPickup_id());
            addressObject.put("email", storeAddressVOs.get(0).getEmail());
            addressObject.put("store_name", storeAddressVOs.get(0).getStore_name());
            addressObject.put("street", storeAddressVOs.get(0).getStreet());
            addressObject.put("city", storeAddressVOs.get(0).getCity());
            addressObject.put("postcode", storeAddressVOs.get(0).getPostcode());
            addressObject.put("telephone", storeAddressVOs.get(0).getTelephone());
            addressObject.put("country_id", storeAddressVOs.get(0).getCountry_id());
            addressObject.put("region", storeAddressVOs.get(0).getRegion_name());
            addressObject.put("region_id", storeAddressVOs.get(0).getRegion_id());
            addressObject.put("latitude", storeAddressVOs.get(0).getLattitude());
            addressObject.put("longitude", storeAddressVOs.get(0).getLongitude());
            shippingAddresses.put(addressObject);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
