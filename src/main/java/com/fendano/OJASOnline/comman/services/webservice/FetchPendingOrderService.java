/*
 * Fetches the details of one pending order from the web service and turns the JSON reply into a
 * PendingOrderVOS. PendingOrder builds the request body from the order code, user id and email
 * through RequestFactory, posts it with sendRequest, then passes the reply to
 * orederPendingResponse and stores the raw reply text on the result. orederPendingResponse reads
 * data.status, data.msg and the details array, using the PARAM_ constants as JSON keys.
 * check_Internet reads the context field, which only PendingOrder assigns, so it needs a
 * PendingOrder call on the same instance first.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.PendingOrderInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.PendingOrderVOS;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchPendingOrderService {
    NetworkInfo networkInfo;
    ConnectivityManager connectivityManager;
    /**
     * Set only by check_Internet: true when no usable network was found, false when one was.
     */
    public boolean isNetError = false;
    public boolean isOtherError = false;

    /**
     * Assigned by PendingOrder and read by check_Internet; it stays null until PendingOrder has
     * run.
     */
    Context context;

    /**
     * JSON key names for the order detail reply. They are public static but not final, so
     * orederPendingResponse uses whatever values they hold when it runs.
     */
    public static String PARAM_ORDERNO = "order_code";
    public static String PARAM_CUSTOMERFNAME = "customer_firstname";
    public static String PARAM_CUSTOMERLNAME = "customer_lastname";
    public static String PARAM_CUSTOMEREMAIL = "customer_email";
    public static String PARAM_CUSTOMERDATE = "updated_date";
    public static String PARAM_ORDERSTATUS = "status";
    public static String PARAM_PAYMENTMODE = "payment_method";
    public static String PARAM_PAYMENTSTATUS = "payment_status";
    public static String PARAM_GRANDTOTAL = "grand_total";
    public static String PARAM_SUBTOTAL = "subtotal";
    public static String PARAM_SHIPPING = "shipping";
    public static String PARAM_TAX = "tax";
    public static String PARAM_DISCOUNT = "discount";
    public static String PARAM_CURRENCY = "store_currency";
    public static String PARAM_WALLET = "wallet_amt";
    public static String PARAM_DELIVERYTYPE = "delivery_type";
    public static String PARAM_SHIPPINGMETHOD = "shipping_method";
    public static String PARAM_DELIVERYADDRESS = "delivery_address";
    public static String PARAM_SHIPFULLNAME = "ship_fullname";
    public static String PARAM_ADDRESS = "ship_address";
    public static String PARAM_COUNTRY = "ship_country";
    public static String PARAM_STATE = "ship_state";
    public static String PARAM_CITY = "ship_city";
    public static String PARAM_ZIPCODE = "ship_zipcode";
    public static String PARAM_PHONE = "ship_phone";
    public static String PARAM_ITEMLIST = "item_list";
    public static String PARAM_PRODUCTID = "product_id";
    public static String PARAM_PRODUCTTYPE = "product_type";
    public static String PARAM_PRODUCTASTRING = "attribute_string";
    public static String PARAM_PRODUCTPRICE = "price";
    public static String PARAM_PRODUCTQTY = "qty";
    public static String PARAM_DETAILS = "details";

    /**
     * Asks the system ConnectivityManager for the active network and records the outcome in
     * isNetError as well as returning it. With no active network, getActiveNetworkInfo gives null
     * and the result is false.
     */
    public boolean check_Internet() {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        // A network that is still connecting counts as available here.
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            isNetError = false;
            return true;
        } else {
            isNetError = true;
            return false;
        }

    }

    /**
     * Posts the pending order request to NEW_CRM1_URL plus the GetPendingOrderDetails tag and
     * returns the parsed order. It returns null when the request throws, and otherwise returns an
     * object that may be only partly filled if parsing stopped early.
     */
    public PendingOrderVOS PendingOrder(Context context, String Order, String userId, String userEmail) {
        this.context = context;
        PendingOrderInfo getPendingOrderInfo = new PendingOrderInfo(Order, userId, userEmail);

        PendingOrderVOS pendingOrder = null;
        RequestFactory factory = new RequestFactory();
        // RequestFactory wraps the PendingOrderInfo into the final JSON body that the server
        // expects.
        JSONObject finalJSON = factory.getFinalRequestObject(getPendingOrderInfo);
        try {
            String URL = AllURL.NEW_CRM1_URL + Tags.GetPendingOrderDetails;

            JSONObject jsonObject = sendRequest(URL, finalJSON);
            Utility.debugger("jvs Pending response....." + jsonObject.toString());
            // orederPendingResponse never returns null, because its finally block always returns
            // the object it created, so setResponse can be called on the result.
            pendingOrder = orederPendingResponse(context, jsonObject);
            // Keeps the whole reply as text next to the parsed fields.
            pendingOrder.setResponse(jsonObject.toString());
        } catch (Exception e) {

            // Request and parse failures are only logged here; the caller sees them as a null or
            // partly filled result.
            e.printStackTrace();
        }


        return pendingOrder;
    }


    /**
     * Fills one PendingOrderVOS from the reply. Status and message come from the data object, and
     * the order fields come from each entry of data.details. Any error outside the per-field try
     * blocks ends parsing, but the object is still returned with whatever was set before the
     * error.
     */
    public PendingOrderVOS orederPendingResponse(Context context, JSONObject jsonObject) {
        PendingOrderVOS pendingOrder = new PendingOrderVOS();
        ArrayList<PendingOrderVOS> arrayList = new ArrayList<PendingOrderVOS>();
        try {
            // A reply without a data object throws here, so the result comes back with no fields
            // set.
            JSONObject jsonObjectdata = jsonObject.getJSONObject("data");

            // getInt then String.valueOf, so a numeric status of 1 is stored as the text "1".
            pendingOrder.setStatus(String.valueOf(jsonObjectdata.getInt("status")));
            pendingOrder.setMsg(jsonObjectdata.getString("msg"));

            // A missing details array throws and skips all order fields, but status and msg have
            // already been set.
            JSONArray arrayDetails = jsonObjectdata.getJSONArray(PARAM_DETAILS);

            // Every entry writes into the same pendingOrder, so with several entries the values of
            // the last one remain; an empty array leaves only status and msg set.
            for (int detailCount = 0;
                 detailCount < arrayDetails.length(); detailCount++) {
                JSONObject jsondetails = arrayDetails.getJSONObject(detailCount);



                // Both lookups sit outside the per-field try blocks. If an entry lacks
                // delivery_address or item_list, the outer catch runs and no field of that entry
                // is set.
                JSONObject jsonObjectDel=jsondetails.getJSONObject(PARAM_DELIVERYADDRESS);
                JSONArray jsonItemList=jsondetails.getJSONArray(PARAM_ITEMLIST);

                // Each field has its own try block, so a missing or mistyped key skips only that
                // setter and the field keeps its previous value.
                try {
                    pendingOrder.setOrderNo(jsondetails.getString(PARAM_ORDERNO));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    pendingOrder.setDate(jsondetails.getString(PARAM_CUSTOMERDATE));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Joins first and last name with one space, so "A" and "B" give "A B". If
                    // either key is missing, the name is not set at all.
                    pendingOrder.setName(jsondetails.getString(PARAM_CUSTOMERFNAME) + " " + jsondetails.getString(PARAM_CUSTOMERLNAME));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    pendingOrder.setOrderStatus(jsondetails.getString(PARAM_ORDERSTATUS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    pendingOrder.setPaymentMode(jsondetails.getString(PARAM_PAYMENTMODE));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    pendingOrder.setPaymentStatus(jsondetails.getString(PARAM_PAYMENTSTATUS));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The amounts are read as doubles; a value that cannot be read as a number
                    // leaves that amount unset.
                    pendingOrder.setMyOrderGrandTotal(jsondetails.getDouble(PARAM_GRANDTOTAL));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    pendingOrder.setMyOrderSubTotal(jsondetails.getDouble(PARAM_SUBTOTAL));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    pendingOrder.setMyOrderShippingAmount(jsondetails.getDouble(PARAM_SHIPPING));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    pendingOrder.setMyOrderTax(jsondetails.getDouble(PARAM_TAX));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    pendingOrder.setMyOrderDiscount(jsondetails.getDouble(PARAM_DISCOUNT));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Unlike the other amounts, the wallet amount is kept as a string.
                    pendingOrder.setMyOrderWalletAmount(jsondetails.getString(PARAM_WALLET));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    pendingOrder.setCustomerEmail(jsondetails.getString(PARAM_CUSTOMEREMAIL));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    pendingOrder.setStr_Currency(jsondetails.getString(PARAM_CURRENCY));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    pendingOrder.setStr_DeliveryType(jsondetails.getString(PARAM_DELIVERYTYPE));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    pendingOrder.setStr_ShippingMethod(jsondetails.getString(PARAM_SHIPPINGMETHOD));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The shipping fields come from the delivery_address object, not from the
                    // order entry itself.
                    pendingOrder.setStr_ShipFullName(jsonObjectDel.getString(PARAM_SHIPFULLNAME));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    pendingOrder.setStr_ShipAddress(jsonObjectDel.getString(PARAM_ADDRESS));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    pendingOrder.setStr_ShipCountry(jsonObjectDel.getString(PARAM_COUNTRY));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    pendingOrder.setStr_ShipState(jsonObjectDel.getString(PARAM_STATE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    pendingOrder.setStr_ShipCity(jsonObjectDel.getString(PARAM_CITY));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    pendingOrder.setStr_ShipZipcode(jsonObjectDel.getString(PARAM_ZIPCODE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    pendingOrder.setStr_ShipPhone(jsonObjectDel.getString(PARAM_PHONE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // The item list is stored as the raw JSONArray; its product_id, price, qty and
                    // other keys are not read here.
                    pendingOrder.setJsonItemList(jsonItemList);
                } catch (Exception e) {
                    e.printStackTrace();
                }


            }

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            // Returning from finally makes the method return pendingOrder even after an exception.
            return pendingOrder;
        }
    }


    /**
     * Posts param to url through HttpConnector and returns the JSON reply. Failures are logged and
     * then rethrown to the caller.
     */
    public JSONObject sendRequest(String url, JSONObject param) throws IOException, JSONException {
        try {
            return HttpConnector.getJSONObject(url, param);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }
}
