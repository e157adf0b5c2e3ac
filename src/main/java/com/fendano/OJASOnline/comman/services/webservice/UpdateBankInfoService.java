/*
 * Sends a user's bank details to a given URL and turns the reply into a ServerResponseVO.
 * fetchbankdata wraps the six values in an UpdateBankInfo and turns it into the final request
 * through RequestFactory. It posts that request with sendRequest and copies status and msg from
 * the reply's data object. Failures are caught inside fetchbankdata, so the caller gets a VO that
 * may be empty or only partly filled instead of an exception.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.UpdateBankInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateBankInfoService {

    /**
     * Method used for obtaining ServerResponseVO after contacting server side
     * and retrieving JSON object from server.
     */
    public ServerResponseVO fetchbankdata(Context context,String url,String qesAppUserId,String name,String account_no,String ifsc,String affiliate_id,String address) {
        JSONObject responseJSON = null;
        JSONObject requestJSON = null;
        ServerResponseVO mServerResponseVO = new ServerResponseVO();
        // Exceptions rethrown by sendRequest end in the catch below, so a network error returns
        // the VO exactly as created.
        try {
            requestJSON = generateRequestJSON(qesAppUserId,name,account_no,ifsc,affiliate_id,address);
            Utility.debugger("jvs Updatebank url...."+url);
            Utility.debugger("jvs Updatebank request...."+requestJSON);
            responseJSON = sendRequest(url, requestJSON,context);
            Utility.debugger("jvs Updatebank responseJSON..."+responseJSON);
            // Fields are set in the order status, msg, data. If data has no msg, the JSONException
            // leaves status set but msg and data unset; a null reply leaves all three unset.
            if (responseJSON != null) {
                mServerResponseVO
                        .setStatus(responseJSON
                                .getJSONObject("data")
                                .getString("status"));
                mServerResponseVO
                        .setMsg(responseJSON
                                .getJSONObject("data")
                                .getString("msg"));
                mServerResponseVO.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mServerResponseVO;
    }

    /**
     * Method used for generating requestJSONObject.
     *
     * @return JSONObject
     */
    public JSONObject generateRequestJSON(String qesAppUserId,String name,String account_no,String ifsc,String affiliate_id,String address) {
        JSONObject mJsonObject = null;
        RequestFactory objRequestFactory = new RequestFactory();

        // Arguments pass in the order the method receives them; the UpdateBankInfo constructor and
        // RequestFactory decide the JSON layout.
        UpdateBankInfo mUpdateBankInfo = new UpdateBankInfo(qesAppUserId,name,account_no,ifsc,affiliate_id,address);
        mJsonObject = objRequestFactory.getFinalRequestObject(mUpdateBankInfo);

        return mJsonObject;
    }

    /**
     * Method used for sending all parameters to server side in JSON object
     * using HttpConnector Class for getting JSONObject.
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON,
                                  Context context) throws IOException, JSONException {
        JSONObject mJsonObject = null;

        ArrayList<PostRequestData> mRequestDatasobjs = new ArrayList<PostRequestData>(
                0);
        // Each catch logs which kind of failure happened and rethrows it; the subclasses
        // MalformedURLException and SocketTimeoutException must come before IOException to
        // compile.
        try {

            mJsonObject = HttpConnector.getJSONObject(url, requestJSON);

        } catch (MalformedURLException e) {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;
        } catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;
        } catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;
        }
        return mJsonObject;
    }
}
