/*
 * Sends a price drop request built from eight strings to a URL the caller supplies, and wraps the
 * reply in a ServerResponseVO. generateRequestJSON packs the strings into a PriceDropInfo and lets
 * RequestFactory build the body, sendRequest posts it and logs any failure by type before
 * rethrowing, and fetchPriceDrop catches everything so the caller always gets a non-null
 * ServerResponseVO.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.PriceDropInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchPriceDropService {
    public FetchPriceDropService() {

    }

    /**
     * Returns a ServerResponseVO whose status and msg come from the reply's data object, with the
     * full reply stored as data. On any failure the object is returned empty or with only the
     * fields set before the error.
     */
    public ServerResponseVO fetchPriceDrop(Context context, String url, String reqStr, String reqStr1, String reqStr2, String reqStr3, String reqStr4, String reqStr5, String reqStr6, String reqStr7) {
        ServerResponseVO serverResponSeVO = new ServerResponseVO();
        try {
            JSONObject request = generateRequestJSON(reqStr,reqStr1,reqStr2,reqStr3,reqStr4,reqStr5,reqStr6,reqStr7);
            Utility.debugger("jvs fetchPriceDrop URL..."+url);
            Utility.debugger("jvs fetchPriceDrop request..."+request);
            JSONObject response = sendRequest(url, request, context);
            Utility.debugger("jvs fetchPriceDrop response..."+response);
            // If data.status cannot be read, nothing is set; if only msg fails, status is already
            // set.
            if (response != null) {
                serverResponSeVO.setStatus(response.getJSONObject("data").getString("status"));
                serverResponSeVO.setMsg(response.getJSONObject("data").getString("msg"));
                serverResponSeVO.setData(response);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        return serverResponSeVO;
    }

    /**
     * Each catch logs the exception type, prints the stack trace and rethrows it.
     * MalformedURLException and SocketTimeoutException are subclasses of IOException, so they must
     * stay above the IOException catch; otherwise Java rejects them as unreachable.
     */
    public JSONObject sendRequest(String url, JSONObject param, Context context) throws IOException, JSONException {
        ArrayList<String> list = new ArrayList<String>(0);
        try {
            return HttpConnector.getJSONObject(url, param);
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
    }

    /**
     * The eight strings go into PriceDropInfo in the same order they are received.
     */
    public JSONObject generateRequestJSON(String reqStr, String reqStr1, String reqStr2, String reqStr3, String reqStr4, String reqStr5, String reqStr6, String reqStr7) {
        return (new RequestFactory()).getFinalRequestObject(new PriceDropInfo(reqStr, reqStr1, reqStr2, reqStr3, reqStr4, reqStr5, reqStr6, reqStr7));
    }
}
