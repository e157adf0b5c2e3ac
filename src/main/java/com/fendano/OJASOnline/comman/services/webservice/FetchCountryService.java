/*
 * Fetches the country list from the server. fetchCountryInfo builds a request with no parameters
 * via GetCountryInfo and RequestFactory and sends it with sendRequest. It stores status, msg and
 * the whole reply JSON in a ServerResponseVO. Unlike the other senders here, it rethrows any
 * failure after printing it, so callers must handle IOException and JSONException themselves.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetCountryInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service to fetch Country information from the server
 */
public class FetchCountryService {

    public static final String PARAM_COUNTRY_ID = "country_id";
    public static final String PARAM_ISO2_CODE = "iso2_code";
    public static final String PARAM_ISO3_CODE = "iso3_code";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_DETAILS = "detail";



    /**
     * Fetch all the Country information
     *
     * @param url not null
     * @return the server status, message and response
     * @throws  IOException, JSONException
     */
    public ServerResponseVO fetchCountryInfo(Context con,String url)
            throws IOException, JSONException {
        // Reaches the caller only on success or a null reply, because every exception in the try
        // is rethrown.
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject postParametersJSON = generateRequestJSON();
            Utility.debugger("jvs fetchCountryInfo URL...." + url);
            JSONObject responseJSON = sendRequest(url, postParametersJSON,con);
            Utility.debugger("jvs fetchCountryInfo responseJSON...." + responseJSON);

            // A null reply gives an object with no status, msg or data. A reply missing data,
            // status or msg throws a JSONException that goes to the caller.
            if (responseJSON != null) {
                serverResponseVO.setStatus(((JSONObject) responseJSON.get("data")).getString("status"));
                serverResponseVO.setMsg(((JSONObject) responseJSON.get("data")).getString("msg"));
                // The whole reply, not just its data object, is kept so callers can read the
                // country entries from it.
                serverResponseVO.setData(responseJSON);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // This compiles under the narrower throws clause through Java's precise rethrow. The
            // try can throw only IOException, JSONException or unchecked exceptions.
            throw e;
        }
        return serverResponseVO;
    }

    /**
     * Generate JSON Request based on the input data
     *
     * @return Request JSON
     */
    public JSONObject generateRequestJSON() {
        JSONObject returnJSON = null;
        RequestFactory requestFactory = new RequestFactory();
        // GetCountryInfo takes no arguments, so every call builds the same request body.
        GetCountryInfo getCountryInfo = new GetCountryInfo();
        returnJSON = requestFactory.getFinalRequestObject(getCountryInfo);
        return returnJSON;
    }

    /**
     * Send request to the server for fetch the information
     *
     * @param url    not null
     * @param mContext
     *
     * @return the response JSON
     * @throws  IOException, JSONException
     */
    public JSONObject sendRequest(String url, JSONObject postParamJSON, Context mContext)
            throws IOException, JSONException {

        JSONObject jsonobject = null;
        ArrayList<JSONObject> returnArraylist = new ArrayList<JSONObject>(0);
        try {
            Utility.debugger("jvs URL req" + postParamJSON.toString());
            // Each catch below logs the failure type and rethrows it unchanged.
            // MalformedURLException and SocketTimeoutException must precede IOException, or javac
            // reports them unreachable.
            jsonobject = HttpConnector.getJSONObject(url, postParamJSON);
        } catch (MalformedURLException exception) {
            Utility.debugger("MalformedURLException");
            exception.printStackTrace();
            throw exception;
        } catch (SocketTimeoutException exception) {
            Utility.debugger("SocketTimeoutException");
            exception.printStackTrace();
            throw exception;
        } catch (IOException exception) {
            Utility.debugger("IOException");
            exception.printStackTrace();
            throw exception;
        } catch (JSONException exception) {
            Utility.debugger("JSONException");
            exception.printStackTrace();
            throw exception;
        } catch (Exception exception) {
            Utility.debugger("Exception");
            exception.printStackTrace();
            throw exception;
        } finally {
        }
        // Null only when HttpConnector returned null, since any failure has already been thrown
        // above.
        return jsonobject;
    }

}
