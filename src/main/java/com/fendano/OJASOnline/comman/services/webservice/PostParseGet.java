/*
 * Sends form-field requests to a remote service as multipart POST bodies and turns each JSON reply
 * into an object of a class the caller chooses. It also keeps a login record and a language record
 * as JSON strings in SharedPreferences. Each request method replaces the requestParams field with
 * a new list, adds a "module" value taken from Tags plus its own fields, and hands the list to
 * postHttpURL. postHttpURL first calls check_Internet, then builds and sends the POST and parses
 * the reply with Gson. Callers learn the outcome from the return value together with the
 * isNetError and isOtherError flags, which are reset on every call.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLanguageData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class PostParseGet {
    /**
     * Set by check_Internet on every call: true when no active network is connected or connecting,
     * false otherwise.
     */
    public boolean isNetError = false;
    /**
     * Cleared at the start of every postHttpURL call and set to true when any exception is thrown
     * while building, sending or parsing the request.
     */
    public boolean isOtherError = false;
    /**
     * Used only by check_Internet to look up the connectivity service.
     */
    public Context mContext;
    /**
     * The parser postHttpURL uses for replies; the SharedPreferences helpers each create their own
     * Gson instead.
     */
    Gson gson;
    /**
     * Replaced with a new list by each request method just before it is passed to postHttpURL.
     */
    List<NameValuePair> requestParams;
    /**
     * Both connectivity fields are overwritten on each check_Internet call and are not read
     * anywhere else in this class.
     */
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;

    public PostParseGet(Context aContext) {

        this.mContext = aContext;
        gson = new Gson();
    }

    /**
     * Stores the JSON text under the same file and key as the GetLoginData overload, so
     * getUserDataObj reads it back as a GetLoginData; commit writes synchronously before
     * returning.
     */
    public void setUserDataObj(Activity activity, JSONObject jsonObjectuser) {
        SharedPreferences sf = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, 0);
        SharedPreferences.Editor editor = sf.edit();
        editor.putString(Tags.INTENT_TAG_MYID_OBJECT, jsonObjectuser.toString());

        editor.commit();
    }

    /**
     * Stores whatever obj.toString() returns under the login key; getUserDataObj later parses that
     * text with Gson as a GetLoginData.
     */
    public void setUserDataObjs(Activity activity, Object obj) {
        SharedPreferences sf = activity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, 0);
        SharedPreferences.Editor editor = sf.edit();
        editor.putString(Tags.INTENT_TAG_MYID_OBJECT, obj.toString());
        editor.commit();
    }

    /**
     * The language record uses its own preferences file and key, and apply queues the write
     * asynchronously, unlike the commit calls used for the login record.
     */
    public void setLangDataObjs(Context ctx, Object obj) {
        SharedPreferences sf = ctx.getSharedPreferences(Tags.SHARED_PREFERENCE_LANGUAGE, 0);
        SharedPreferences.Editor editor = sf.edit();
        editor.putString(Tags.INTENT_TAG_LANG_OBJECT, obj.toString());
        editor.apply();
    }

    /**
     * Gson serializes the whole GetLoginData to JSON so that getUserDataObj can rebuild it with
     * the same Gson mapping.
     */
    public void setUserDataObj(Context ctx, GetLoginData user) {
        Gson gson = new Gson();
        String jsonuser = gson.toJson(user);

        SharedPreferences sf = ctx.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, 0);
        SharedPreferences.Editor editor = sf.edit();
        editor.putString(Tags.INTENT_TAG_MYID_OBJECT, jsonuser);
        editor.commit();
    }

    /**
     * Reads the login JSON and rebuilds a GetLoginData. When nothing is stored, the default ""
     * parses to null and is then swapped for an empty GetLoginData, so a missing record gives a
     * blank object rather than null.
     */
    public GetLoginData getUserDataObj(Context ctx) {
        SharedPreferences sf = ctx.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, 0);
        String jsonuser = sf.getString(Tags.INTENT_TAG_MYID_OBJECT, "");
        Gson gson = new Gson();
        GetLoginData user = gson.fromJson(jsonuser, GetLoginData.class);
        // The empty check runs after parsing. For "" Gson returns null, and this branch replaces
        // it with a new instance.
        if (jsonuser.equalsIgnoreCase("")) {
            user = new GetLoginData();
        }
        return user;
    }

    /**
     * Mirrors getUserDataObj for the language record: an empty stored string yields a new
     * GetLanguage instead of null.
     */
    public GetLanguageData.GetLanguage getLangDataObj(Context ctx) {
        SharedPreferences sf = ctx.getSharedPreferences(Tags.SHARED_PREFERENCE_LANGUAGE, 0);
        String jsonuser = sf.getString(Tags.INTENT_TAG_LANG_OBJECT, "");
        Gson gson = new Gson();
        GetLanguageData.GetLanguage user = gson.fromJson(jsonuser, GetLanguageData.GetLanguage.class);
        if (jsonuser.equalsIgnoreCase("")) {
            user = new GetLanguageData.GetLanguage();
        }
        return user;
    }


    /***** SIGNUP WEBSERVICE ******/
    public Object GetSignupData(Object obj, String first_name, String last_name, String email, String password,
                                String device_token) {

        // Every request method in this class follows this pattern: it builds a new field list and
        // posts it to NEW_CRM1_URL, where the "module" field selects which operation the server
        // runs.
        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.SignupWebservice));
        requestParams.add(new BasicNameValuePair("first_name", first_name));
        requestParams.add(new BasicNameValuePair("last_name", last_name));
        requestParams.add(new BasicNameValuePair("email", email));
        requestParams.add(new BasicNameValuePair("password", password));
        // The device type is always sent as the fixed text "Android"; only the token comes from
        // the caller.
        requestParams.add(new BasicNameValuePair("device_type", "Android"));
        requestParams.add(new BasicNameValuePair("device_token", device_token));
        // Here the supplier id is the fixed Tags.SUPPLIER_ID, whereas methods such as
        // MyOrderDetailsData take it as an argument.
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** SIGNIN WEBSERVICE ******/
    public Object GetSigninData(Object obj, String email, String password, String device_token) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.SigninWebservice));
        requestParams.add(new BasicNameValuePair("email", email));
        requestParams.add(new BasicNameValuePair("password", password));
        requestParams.add(new BasicNameValuePair("device_type", "Android"));
        requestParams.add(new BasicNameValuePair("device_token", device_token));
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));
        // Writes the device token through Utility.debugger before the request is sent.
        Utility.debugger("jvs device_token..............." + device_token);
        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** GetSuppliers Service call ******/
    public Object GetSuppliers(Object obj, String userid) {
        // Sends only the user id; no supplierid field is added for this module.
        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.SupplierListWebservice));
        requestParams.add(new BasicNameValuePair("userid", userid));
        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** VERIFY EMAIL ******/
    public Object VerificationEmail(Object obj, String email, String code) {

        requestParams = new ArrayList<>();
        // Sends the e-mail address and code entered by the user together with the fixed supplier
        // id.
        requestParams.add(new BasicNameValuePair("module", Tags.VerifyEmailWebservice));
        requestParams.add(new BasicNameValuePair("email", email));
        requestParams.add(new BasicNameValuePair("code", code));
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }


    /***** FORGOT PASSWORD WEBSERVICE ******/
    public Object GetForgotPassword(Object obj, String email) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.ForgotPasswordWebservice));
        requestParams.add(new BasicNameValuePair("email", email));
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** CHANGE PASSWORD WEBSERVICE ******/
    public Object ChangePasswordData(Object obj, String userid, String old_password, String new_password,
                                     String confirm_password) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.ChangePasswordWebservice));
        requestParams.add(new BasicNameValuePair("userid", userid));
        // The caller's old_password goes out under the server field name "current_password".
        requestParams.add(new BasicNameValuePair("current_password", old_password));
        requestParams.add(new BasicNameValuePair("new_password", new_password));
        requestParams.add(new BasicNameValuePair("confirm_password", confirm_password));
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));
        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** MY ORDERS WEBSERVICE ******/
    public Object MyOrderDetailsData(Object obj, String userid , String supplierid) {

        requestParams = new ArrayList<>();
        // Uses the MyOrdersWebserviceNew module, with both user and supplier ids supplied by the
        // caller.
        requestParams.add(new BasicNameValuePair("module", Tags.MyOrdersWebserviceNew));
        requestParams.add(new BasicNameValuePair("userid", userid));
        requestParams.add(new BasicNameValuePair("supplierid", supplierid));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Shipment Options WEBSERVICE ******/
    public Object ShipmentOptionsData(Object obj, String supplierid, String total_amount) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.GetShipmentOptionsWebservice));
        requestParams.add(new BasicNameValuePair("supplierid", supplierid));
        // The amount is passed through as text exactly as the caller formatted it; no number
        // conversion happens here.
        requestParams.add(new BasicNameValuePair("total_amount", total_amount));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Get Categories WEBSERVICE ******/
    public Object GetCategoriesData(Object obj, String supplierId) {

        requestParams = new ArrayList<>();
        // The supplier id for categories comes from the argument, not from Tags.SUPPLIER_ID.
        requestParams.add(new BasicNameValuePair("module", Tags.GetCategoryWebservice));
        requestParams.add(new BasicNameValuePair("supplierid", supplierId));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Get Product List WEBSERVICE ******/
    public Object GetProductList(Object obj, String userid) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.ProductListWebservice));
        requestParams.add(new BasicNameValuePair("userid", userid));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Get Country WEBSERVICE ******/
    public Object GetCountry(Object obj) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.GetAllCountriesWebservice));
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Get State WEBSERVICE ******/
    public Object GetState(Object obj, String country_code) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.GetStatesWebservice));
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));
        // The country code returned by a GetCountry reply is what identifies the country here,
        // under the field name "countrycode".
        requestParams.add(new BasicNameValuePair("countrycode", country_code));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Update Order Details WEBSERVICE ******/
    public Object UpdateOrderDetailsData(Object obj, String supplier_id, String order_id, String status) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.UpdateOrdersWebservice));
        requestParams.add(new BasicNameValuePair("supplierid", supplier_id));
        requestParams.add(new BasicNameValuePair("orderid", order_id));
        // The status text is forwarded unchanged; its allowed values are decided by the server.
        requestParams.add(new BasicNameValuePair("status", status));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Supplier Request Access WEBSERVICE ******/
    public Object SupplierRequestAccess(Object obj, String userid, String supplierid) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.SupplierRequestAccessWebservice));
        requestParams.add(new BasicNameValuePair("userid", userid));
        requestParams.add(new BasicNameValuePair("supplierid", supplierid));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Search Order Product WEBSERVICE ******/
    public Object SearchOrderProduct(Object obj, String sku) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.ProductInfoWebservice));
        // Product lookup by sku always uses the fixed supplier id, while VerifySkuSupplier below
        // sends a caller-given one.
        requestParams.add(new BasicNameValuePair("sku", sku));
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Verify Sku Supplier WEBSERVICE ******/
    public Object VerifySkuSupplier(Object obj, String supplierid, String sku) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.VerifySkuSupplierWebservice));
        requestParams.add(new BasicNameValuePair("supplierid", supplierid));
        requestParams.add(new BasicNameValuePair("sku", sku));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Get Profile Details WEBSERVICE ******/
    public Object ShowProfile(Object obj, String userid) {

        requestParams = new ArrayList<>();
        // Reads the profile; GetProfileData below sends the update, despite the reversed naming.
        requestParams.add(new BasicNameValuePair("module", Tags.ViewUserProfileWebservice));
        requestParams.add(new BasicNameValuePair("userid", userid));
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Update Profile Details WEBSERVICE ******/
    public Object GetProfileData(Object obj, String userid, String first_name, String last_name, String compname,
                                 String address1, String address2, String mobileno, String cityid, String statename, String stateid,
                                 String countryname, String countryid, String zipid) {

        requestParams = new ArrayList<>();
        // Profile update field names such as "firstname" have no underscore, unlike "first_name"
        // in GetSignupData.
        requestParams.add(new BasicNameValuePair("module", Tags.UpdateUserProfileWebservice));
        requestParams.add(new BasicNameValuePair("userid", userid));
        requestParams.add(new BasicNameValuePair("firstname", first_name));
        requestParams.add(new BasicNameValuePair("lastname", last_name));
        requestParams.add(new BasicNameValuePair("compname", compname));
        requestParams.add(new BasicNameValuePair("address1", address1));
        requestParams.add(new BasicNameValuePair("address2", address2));
        requestParams.add(new BasicNameValuePair("mobileno", mobileno));
        requestParams.add(new BasicNameValuePair("cityid", cityid));
        requestParams.add(new BasicNameValuePair("statename", statename));
        requestParams.add(new BasicNameValuePair("stateid", stateid));
        requestParams.add(new BasicNameValuePair("countryname", countryname));
        requestParams.add(new BasicNameValuePair("countryid", countryid));
        requestParams.add(new BasicNameValuePair("zipid", zipid));
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** LOG OUT WEBSERVICE ******/
    public Object LogOut(Object obj, String userid) {
        requestParams = new ArrayList<>();
        // Logout sends only the user id and module, without a supplier id.
        requestParams.add(new BasicNameValuePair("module", Tags.SignOutWebservice));
        requestParams.add(new BasicNameValuePair("userid", userid));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Notification List WEBSERVICE ******/
    public Object GetNotificationList(Object obj, String userid) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.NotificationListWebservice));
        requestParams.add(new BasicNameValuePair("userid", userid));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Delete Notification WEBSERVICE ******/
    public Object DeleteNotification(Object obj, String notificationid, String userid) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.DeleteNotificationWebservice));
        // Delete and status-update of a notification both send the notification id, user id and
        // fixed supplier id; only the module differs.
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));
        requestParams.add(new BasicNameValuePair("notificationid", notificationid));
        requestParams.add(new BasicNameValuePair("userid", userid));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Update Notification Status WEBSERVICE ******/
    public Object UpdateNotificationStatus(Object obj, String notificationid, String userid) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.UpdateNotificationWebservice));
        requestParams.add(new BasicNameValuePair("notificationid", notificationid));
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));
        requestParams.add(new BasicNameValuePair("userid", userid));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** About us WEBSERVICE ******/
    public Object GetAboutUs(Object obj, String supplier_id) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.GetAboutUsWebservice));
        requestParams.add(new BasicNameValuePair("supplierid", supplier_id));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /***** Add product to cart WEBSERVICE ******/
    public Object AddProductToCart(Object obj, String directbuy, String typeid, String productid, String qty,
                                   String attribute_id, String purchasetypeid, String sku, String userid, String supplierid) {

        // This request has no "module" field. The target address is the directbuy argument instead
        // of NEW_CRM1_URL, so the chosen URL alone decides the operation.
        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("typeid", typeid));
        requestParams.add(new BasicNameValuePair("productid", productid));
        requestParams.add(new BasicNameValuePair("qty", qty));
        requestParams.add(new BasicNameValuePair("attribute_id", attribute_id));
        requestParams.add(new BasicNameValuePair("purchasetypeid", purchasetypeid));
        requestParams.add(new BasicNameValuePair("sku", sku));
        requestParams.add(new BasicNameValuePair("userid", userid));
        requestParams.add(new BasicNameValuePair("supplierid", supplierid));

        return postHttpURL(directbuy, requestParams, obj);
    }

    /***** Search Product WEBSERVICE ******/
    public Object SearchProduct(Object obj, String supplier_id, String keywords) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.HomeSearchWebservice));
        requestParams.add(new BasicNameValuePair("supplierid", supplier_id));
        // The search text goes out under the short field name "q".
        requestParams.add(new BasicNameValuePair("q", keywords));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }


    /***** ResendVerificationCode WEBSERVICE ******/
    public Object ResendVerificationCode(Object obj, String email) {

        requestParams = new ArrayList<>();
        // Resends the verification code to the given e-mail for the fixed supplier.
        requestParams.add(new BasicNameValuePair("module", Tags.RecentVerificationWebservice));
        requestParams.add(new BasicNameValuePair("email", email));
        requestParams.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }
    /**
     * The spu argument is sent under the field name "sku".
     */
    public Object Productdetais(Object obj, String supp, String spu) {

        requestParams = new ArrayList<>();
        requestParams.add(new BasicNameValuePair("module", Tags.ProductDetailsWebservice));
        requestParams.add(new BasicNameValuePair("supplierid", supp));
        requestParams.add(new BasicNameValuePair("sku", spu));

        return postHttpURL(AllURL.NEW_CRM1_URL, requestParams, obj);
    }

    /**
     * Asks the connectivity service for the active network. getActiveNetworkInfo returns null when
     * there is no default network, and isConnectedOrConnecting is also true while a link is still
     * being set up, so a true result can still end in a failed request that sets isOtherError.
     */
    public boolean check_Internet() {
        connectivityManager = (ConnectivityManager) mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        if ((networkInfo != null) && networkInfo.isConnectedOrConnecting()) {
            isNetError = false;
            return true;
        } else {
            isNetError = true;
            return false;
        }
    }

    /**
     * Posts the fields to url and returns the parsed reply, or null when check_Internet fails. obj
     * serves only as a template: its class must have an accessible no-argument constructor. If
     * that class cannot be instantiated, the exception leaves obj1 null with isOtherError true. If
     * a later step throws, the empty new instance is returned with isOtherError true, so callers
     * should test the flags rather than only null. httpclient.execute blocks, and Android forbids
     * network calls on the main thread, so callers must run this on a worker thread.
     */
    public Object postHttpURL(String url, List<NameValuePair> requestParams, Object obj) {
        Object obj1 = null;
        // Only isOtherError is reset here; isNetError is refreshed by check_Internet on the next
        // line.
        isOtherError = false;
        if (check_Internet()) {
            try {
                // A fresh instance is created first so that its class can be passed to Gson below.
                obj1 = obj.getClass().newInstance();
                String URl_RUL = url.toString();
                // The URL is decoded first and spaces are then re-encoded. For example, "a%20b"
                // decodes to "a b" and becomes "a%20b" again, and "x+y" decodes to "x y" and ends
                // up as "x%20y".
                URl_RUL = URLDecoder.decode(URl_RUL, "UTF-8");
                URl_RUL = URl_RUL.toString().replaceAll(" ", "%20");
                HttpPost httppost = new HttpPost(URl_RUL);
                BasicHttpParams my_httpParams = new BasicHttpParams();
                // setSoTimeout takes milliseconds, so reads wait up to 50 seconds. No connection
                // timeout is set here.
                int timeoutConnection = 50000;
                HttpConnectionParams.setSoTimeout(my_httpParams, timeoutConnection);
                HttpClient httpclient = new DefaultHttpClient(my_httpParams);
                // BROWSER_COMPATIBLE mode writes part headers in the simpler form browsers use for
                // form uploads.
                MultipartEntity reqEntity = new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
                // With a null list no entity is attached, and the POST goes out with an empty
                // body.
                if (requestParams != null) {
                    for (int i = 0; i < requestParams.size(); i++) {

                        String param_name = requestParams.get(i).getName();
                        String param_value = requestParams.get(i).getValue();

                        // a "pic" parameter holds a local file path and is uploaded as a file
                        if (param_name.equalsIgnoreCase("pic")) {

                            reqEntity.addPart(param_name, new FileBody(new File(param_value)));
                        } else {
                            // Every field other than "pic" is sent as a plain text part with the
                            // same name and value.
                            reqEntity.addPart(requestParams.get(i).getName(),
                                    new StringBody(requestParams.get(i).getValue()));
                        }
                    }
                    httppost.setEntity(reqEntity);
                }
                // Any HTTP status is accepted here. Whatever body comes back is handed to Gson, so
                // an error page that is not valid JSON throws and sets isOtherError.
                HttpResponse response = httpclient.execute(httppost);
                HttpEntity httpEntity = response.getEntity();
                // Reads the entire reply body into a string before parsing.
                String responseString = EntityUtils.toString(httpEntity);
                // Gson maps the reply onto the template's class. An empty body yields null, which
                // replaces the empty instance created above.
                obj1 = gson.fromJson(responseString, obj1.getClass());
            } catch (Exception e) {
                // Every failure is reduced to this flag plus a printed stack trace; the exception
                // itself is not passed on to the caller.
                isOtherError = true;
                e.printStackTrace();
            }
        }

        return obj1;
    }
}
