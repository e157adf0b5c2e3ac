/*
 * Builds a wallet-amount request from a user id, cart product ids, customer group and warehouse,
 * posts it through HttpConnector, and copies the reply's status, msg and wallet_amt_use into a
 * ServerResponseVO. fetwalletdata drives the path: generateRequestJSON wraps a WalletAmountInfo
 * through RequestFactory, then sendRequest logs any failure and rethrows it. fetwalletdata catches
 * every exception, so callers always get a VO back, possibly with no fields set.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.WalletAmountInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchWalletAmountInfoService
{
    public ServerResponseVO
    fetwalletdata(Context context, String URL, String userId, String cartProductIds, String customerGroupID,
        String warehouseID)
    {
        // Created before the try so it can still be returned when building, sending or parsing
        // fails; in that case its fields keep their defaults.
        ServerResponseVO objServerResponseVO = new ServerResponseVO();
        try {
            // gets request json
            JSONObject requestJSON = generateRequestJSON(userId, cartProductIds, customerGroupID, warehouseID);
            Utility.debugger("jvs wallet amount url...." + URL);
            Utility.debugger("jvs wallet amount request...." + requestJSON);

            JSONObject responseJSON = sendRequest(URL, requestJSON, context);
            Utility.debugger("jvs wallet amount responseJSON..." + responseJSON);
            // A null reply is not an error here: the VO comes back with nothing set.
            if (responseJSON != null) {
                objServerResponseVO.setStatus(responseJSON.getJSONObject("data").getString("status"));
                objServerResponseVO.setMsg(responseJSON.getJSONObject("data").getString("msg"));
                // getString throws JSONException when wallet_amt_use is absent; the catch below
                // then returns a VO that has status and msg set but no data.
                objServerResponseVO.setWallet_amt_use(responseJSON.getJSONObject("data").getString("wallet_amt_use"));
                // The whole reply is stored, not only its data object, so callers can read fields
                // this method does not copy.
                objServerResponseVO.setData(responseJSON);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return objServerResponseVO;
    }

    /**
     * This method creates object of {@link RequestFactory} class .
     * Using the {@link RequestFactory} object
     * it returns object json representation.
     */
    public JSONObject generateRequestJSON(String userId, String cartProductIds, String customerGroupID,
        String warehouseID)
    {
        RequestFactory objRequestFactory = new RequestFactory();
        // The four values go to WalletAmountInfo in the order it takes them, and
        // getFinalRequestObject turns that object into the JSON body that is sent.
        return objRequestFactory.getFinalRequestObject(new WalletAmountInfo(userId, cartProductIds, customerGroupID,
            warehouseID));
    }

    /**
     * This method uses the {@link HttpConnector} class to send the Http request.
     *
     * @param URL        the url at which request is to be send
     * @param context    the context object (not used)
     * @param jsonObject the json object that is to be send
     * @return JSONObject
     */
    public JSONObject sendRequest(String URL, JSONObject jsonObject, Context context) throws IOException, JSONException
    {
        List<JSONObject> jsonList = new ArrayList<JSONObject>(0);
        try {
            // MalformedURLException and SocketTimeoutException are subclasses of IOException, so
            // their catches must stay above the IOException catch or they would be unreachable and
            // fail to compile. Each catch logs a label and rethrows the same object, so the caller
            // still sees the original exception type.
            return HttpConnector.getJSONObject(URL, jsonObject);
        } catch (MalformedURLException malformedURLException) {
            Utility.debugger("MalformedURLException");
            malformedURLException.printStackTrace();
            throw malformedURLException;
        } catch (SocketTimeoutException socketTimeoutException) {
            Utility.debugger("SocketTimeoutException");
            socketTimeoutException.printStackTrace();
            throw socketTimeoutException;
        } catch (IOException ioException) {
            Utility.debugger("IOException");
            ioException.printStackTrace();
            throw ioException;
        } catch (JSONException jsonException) {
            Utility.debugger("JSONException");
            jsonException.printStackTrace();
            throw jsonException;
        } catch (Exception exception) {
            // Only exceptions not matched by the catches above reach here; rethrowing passes them
            // on to fetwalletdata, which swallows them.
            Utility.debugger("Exception");
            exception.printStackTrace();
            throw exception;
        }
    }
}
