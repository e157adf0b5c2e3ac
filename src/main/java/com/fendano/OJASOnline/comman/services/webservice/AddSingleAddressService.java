/*
 * Saves one address for a customer on a caller-supplied endpoint and reports the new address id.
 * addSingleAddress passes its fourteen address fields to generateRequestJSON, which wraps them in
 * an AddAddressInfo and converts it through RequestFactory. It posts the body with sendRequest and
 * copies data.status and data.msg from the reply into a ServerResponseVO. Only when the status
 * reads "1" does it also read data.address_id. Errors are logged and rethrown by sendRequest and
 * caught here, so the caller receives the response object in every handled case.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.AddAddressInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AddSingleAddressService {
    /**
     * The URL is supplied by the caller; the context goes only to sendRequest, and the address
     * fields are handed on in the order AddAddressInfo takes them.
     */
    public ServerResponseVO addSingleAddress(Context context, String url, String customerId, String title,
                                             String firstName, String lastName, String streetAddress, String landmark, String city, String state, String country, String postcode, String phone, String email, String addressType, String currency_symbol) {
        ServerResponseVO responseVO = new ServerResponseVO();
        try {
            JSONObject jsonRequest = generateRequestJSON(customerId, title, firstName, lastName, streetAddress, landmark, city, state, country, postcode, phone, email, addressType, currency_symbol);
            Utility.debugger("jvs addSingleAddress URL....." + url);
            Utility.debugger("jvs addSingleAddress requestJSON...." + jsonRequest);
            JSONObject responseJSON = sendRequest(url, jsonRequest, context);
            Utility.debugger("jvs addSingleAddress responseJSON...." + responseJSON);
            // A null reply skips all parsing, so status, msg and address id stay unset.
            if (responseJSON != null) {
                responseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                responseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                responseVO.setData(responseJSON);
                // The address id is read only when the status is exactly "1" (letter case cannot
                // matter for a digit). With status "0", address_id is never touched, even if the
                // reply carries one.
                if (responseVO.getStatus().equalsIgnoreCase("1")) {
                    // If status is "1" but data has no address_id, the JSONException leaves
                    // status, msg and data set and the address id unset.
                    responseVO.setAddress_id(responseJSON.getJSONObject("data").getString("address_id"));
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return responseVO;
    }

    /**
     * Builds the request JSON from the given values.
     */
    public JSONObject generateRequestJSON(String customerId, String title,
                                          String firstName, String lastName, String streetAddress, String landmark, String city, String state, String country, String postcode, String phone, String email, String addressType, String currency_symbol) {
        RequestFactory adaptor = new RequestFactory();
        JSONObject requestJson;
        AddAddressInfo addressInfo = new AddAddressInfo(customerId, title,
                firstName, lastName, streetAddress, landmark, city, state, country, postcode, phone, email, addressType, currency_symbol);
        requestJson = adaptor.getFinalRequestObject(addressInfo);
        return requestJson;
    }

    /**
     * Posts the request to the given URL and returns the response JSON; errors are logged and rethrown.
     */
    public JSONObject sendRequest(String url, JSONObject jsonArrayRequest, Context mContext) throws IOException, JSONException {
        JSONObject jsonArrayResponse;
        ArrayList<String> response = new ArrayList<String>(0);
        try {
            // This logs the body a second time. A null body would throw NullPointerException here,
            // which the final catch logs as Exception and rethrows.
            Utility.debugger("jvs URL req" + jsonArrayRequest.toString());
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
