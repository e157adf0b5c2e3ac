/*
 * Submits a product review and wraps the server's reply. addReview packs the product id, customer
 * id, rating, title, message, reviewer name and email, and currency symbol into an AddReviewInfo
 * and converts it with RequestFactory. It posts the result to AllURL.NEW_CRM1_URL plus
 * Tags.AddReviewWebservice and copies data.status and data.msg into a ServerResponseVO.
 * sendRequest logs and rethrows errors, while addReview catches and prints them, so the caller
 * always gets the response object back.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.AddReviewInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddReviewService {
    /**
     * The rating is passed on as a string exactly as given; this method neither checks nor
     * converts it.
     */
    public ServerResponseVO addReview(Context context, String product_id, String customerId, String rating, String title, String message, String reviewerName, String reviewerEmail, String currency_symbol) {
        ServerResponseVO responseVO = new ServerResponseVO();
        try {
            JSONObject jsonRequest = generateRequestJSON(product_id, customerId, rating, title, message, reviewerName, reviewerEmail, currency_symbol);
            Utility.debugger("jvs addReview URL " + AllURL.NEW_CRM1_URL + Tags.AddReviewWebservice);
            Utility.debugger("jvs addReview req" + jsonRequest);
            JSONObject responseJSON = sendRequest(AllURL.NEW_CRM1_URL + Tags.AddReviewWebservice, jsonRequest, context);
            // A null reply leaves the response unset but still reaches the log line below.
            if (responseJSON != null) {
                // If data or msg is missing, the JSONException stops parsing part-way, leaving for
                // example status set but msg and data unset.
                responseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                responseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                responseVO.setData(responseJSON);
            }
            // The reply is logged only after parsing, so a reply that fails to parse is never
            // logged here.
            Utility.debugger("jvs addReview response...." + responseJSON);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return responseVO;
    }

    /**
     * Builds the request JSON from the given values.
     */
    public JSONObject generateRequestJSON(String product_id, String customerId, String rating, String title, String message, String reviewerName, String reviewerEmail, String currency_symbol) {
        RequestFactory adaptor = new RequestFactory();
        JSONObject requestJson;
        AddReviewInfo info = new AddReviewInfo(product_id, customerId, rating, title, message, reviewerName, reviewerEmail, currency_symbol);
        requestJson = adaptor.getFinalRequestObject(info);
        return requestJson;
    }

    /**
     * Posts the request to the given URL and returns the response JSON; errors are logged and rethrown.
     */
    public JSONObject sendRequest(String url, JSONObject jsonArrayRequest, Context mContext) throws IOException, JSONException {
        JSONObject jsonArrayResponse;
        ArrayList<String> response = new ArrayList<String>(0);
        try {
            jsonArrayResponse = HttpConnector.getJSONObject(url, jsonArrayRequest);

        } catch (MalformedURLException ex) {
            Utility.debugger("MalformedURLException");
            ex.printStackTrace();
            throw ex;
        } catch (SocketTimeoutException ex) {
            Utility.debugger("SocketTimeoutException");
            ex.printStackTrace();
            throw ex;
        } catch (IOException ex) {
            Utility.debugger("IOException");
            ex.printStackTrace();
            throw ex;
        } catch (JSONException ex) {
            Utility.debugger("JSONException");
            ex.printStackTrace();
            throw ex;
        } catch (Exception ex) {
            Utility.debugger("Exception");
            ex.printStackTrace();
            throw ex;
        }
        return jsonArrayResponse;
    }
}
