/*
 * Sends a reorder request for an existing order and maps the JSON reply onto GetOrderDetailsData
 * with Gson. reOrders sets the context, builds the body from the order code and user id through
 * RequestFactory, and calls sendUrl. sendUrl checks connectivity with check_Internet before
 * posting, and reports the outcome through the isNetError and isOtherError flags together with a
 * null result.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.ReOrderInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;

import org.json.JSONObject;

public class FetchReOrderService {
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    public boolean isNetError = false;
    public boolean isOtherError = false;
    Gson gson;
    Context context;

    /**
     * Needs context to be set, which reOrders does before calling sendUrl. A network that is still
     * connecting counts as available, and the result is also stored in isNetError.
     */
    public boolean check_Internet() {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            isNetError = false;
            return true;
        } else {
            isNetError = true;
            return false;
        }
    }

    /**
     * Returns the parsed order details, or null when there is no network or the request or mapping
     * fails; the flags tell those two cases apart.
     */
    public GetOrderDetailsData reOrders(Context context, String order_code, String user_id) {
        this.context = context;
        ReOrderInfo sendTransactionInfo = new ReOrderInfo(order_code, user_id);
        RequestFactory factory = new RequestFactory();
        JSONObject requestObj = factory.getFinalRequestObject(sendTransactionInfo);
        Utility.debugger("jvs reOrders req....."+requestObj.toString());
        String URL = AllURL.NEW_CRM1_URL+ Tags.ReOrderWebservice;
        Utility.debugger("jvs reOrders URL....."+URL);

        // The new GetOrderDetailsData is used only for its class, which tells Gson which type to
        // build.
        return (GetOrderDetailsData) sendUrl(URL, requestObj, new GetOrderDetailsData());
    }

    /**
     * Resets isOtherError on each call. With no network it returns null without sending anything,
     * and isNetError is left true. Any exception while posting or mapping sets isOtherError and
     * returns null.
     */
    public Object sendUrl(String url, JSONObject param, Object mFillObject) {
        isOtherError = false;
        Object result = null;
        if (check_Internet()) {
            try {
                gson = new Gson();
                JSONObject jsonObject = HttpConnector.getJSONObject(url, param);
                // Gson maps the reply text onto a new instance of mFillObject's class; the passed
                // object itself is not filled.
                result = gson.fromJson(jsonObject.toString(), mFillObject.getClass());
                Utility.debugger("jvs mFillObjectreq....." + result.toString());


            } catch (Exception e) {
                isOtherError = true;
                e.printStackTrace();
            }

        }
        return result;
    }
}
