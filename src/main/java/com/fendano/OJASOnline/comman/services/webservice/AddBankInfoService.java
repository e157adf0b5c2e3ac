/*
 * Sends a bank-account record to a caller-supplied endpoint and wraps the reply. fetchbankdata
 * builds the body through generateRequestJSON, which passes an AddBankInfo object to
 * RequestFactory. It then posts the body with sendRequest and copies data.status and data.msg from
 * the reply into a ServerResponseVO. sendRequest logs and rethrows errors, but fetchbankdata
 * catches them, so callers get a response object back rather than an exception and must check its
 * fields.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.AddBankInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddBankInfoService {
    /**
     * Unlike the fixed-endpoint services, the URL comes from the caller; the five account strings
     * go straight to generateRequestJSON.
     */
    public ServerResponseVO fetchbankdata(Context context, String url, String accountType, String bankAccountNumber, String bankName, String bankRoutingNumber, String accountholderName) {
        ServerResponseVO responseVO = new ServerResponseVO();
        try {
            JSONObject jsonRequest = generateRequestJSON(accountType, bankAccountNumber, bankName, bankRoutingNumber, accountholderName);
            Utility.debugger("jvs Addbank url...." + url);
            Utility.debugger("jvs Addbank request...." + jsonRequest);

            JSONObject responseJSON = sendRequest(url, jsonRequest, context);
            Utility.debugger("jvs Addbank responseJSON..." + responseJSON);
            // A null reply leaves responseVO as freshly constructed, with nothing set on it.
            if (responseJSON != null) {
                // Status, msg and data are set in that order. If the reply has status but no msg,
                // the JSONException skips the rest, and the caller gets a response with only
                // status filled in.
                responseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                responseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                responseVO.setData(responseJSON);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return responseVO;
    }

    /**
     * Builds the request JSON from the given values.
     */
    public JSONObject generateRequestJSON(String accountType, String bankAccountNumber, String bankName, String bankRoutingNumber, String accountholderName) {
        RequestFactory adaptor = new RequestFactory();
        JSONObject requestJson;
        AddBankInfo info = new AddBankInfo(accountType, bankAccountNumber, bankName, bankRoutingNumber, accountholderName);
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
