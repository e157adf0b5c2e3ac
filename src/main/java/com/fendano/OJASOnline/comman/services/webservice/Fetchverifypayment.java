/*
 * Sends a cancel-order request carrying a transaction id and amount to the CRM cancel-order
 * endpoint and maps the JSON reply to GetOrderDetailsData with Gson. cancelOrders stores the
 * context that check_Internet needs, so it has to run before sendUrl. sendUrl checks connectivity
 * first and records what went wrong in two public flags that callers read after the call.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.FetchPaymentInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class Fetchverifypayment
{
    /**
     * isNetError is set by check_Internet when there is no active connection; isOtherError is set
     * by sendUrl when the request or parsing throws.
     */
    public boolean isNetError = false;
    public boolean isOtherError = false;
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    Context context;
    Gson gson;

    public GetOrderDetailsData cancelOrders(Context ctx, String txnId, String amount)
    {
        this.context = ctx;
        FetchPaymentInfo objFetchPaymentInfo = new FetchPaymentInfo(txnId, amount);
        RequestFactory objRequestFactory = new RequestFactory();
        JSONObject jsonObject = objRequestFactory.getFinalRequestObject(objFetchPaymentInfo);
        Utility.debugger("jvs cancel order req....." + jsonObject.toString());
        GetOrderDetailsData orderDetailsData = new GetOrderDetailsData();
        String URL = AllURL.NEW_CRM1_URL + Tags.CancelOrderWebservice;
        Utility.debugger("jvs cancel order url....." + URL);
        // Gives null when offline or on any failure, replacing the empty VO that was passed only
        // for its class.
        orderDetailsData = (GetOrderDetailsData) sendUrl(URL, jsonObject, orderDetailsData);
        return orderDetailsData;
    }

    public boolean
    check_Internet()
    {
        // Relies on the context stored by cancelOrders; with no context set this throws
        // NullPointerException.
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting() == true) {
            isNetError = false;
            return true;
        } else {
            isNetError = true;
            return false;
        }
    }

    public Object
    sendUrl(String serviceUrl, JSONObject jsonObject, Object vo)
    {
        Object objectVO = null;
        // Cleared on each call so a failure from an earlier call is not reported again.
        isOtherError = false;
        if (check_Internet() == true) {
            try {
                gson = new Gson();
                JSONObject js = HttpConnector.getJSONObject(serviceUrl, jsonObject);
                // vo only supplies its runtime class; Gson builds a new instance of that class
                // from the reply text.
                objectVO = (Object) gson.fromJson(js.toString(), vo.getClass());
                Utility.debugger("jvs cancel order responseObject....." + js.toString());
            } catch (Exception e) {
                isOtherError = true;
                e.printStackTrace();
            }
        }
        return objectVO;
    }
}
