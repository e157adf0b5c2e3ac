package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetUserZipcode;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ServerResponseVO;
import com.fendano.OJASOnline.vos.ZipCodeVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The Class FetchUserZipcodeService.
 */
public class FetchUserZipcodeService {

    /**
     * Status and msg are read at the top level of the response, not under "data". Any exception is
     * caught, and a VO is always returned.
     */
    public ServerResponseVO UesrLoginOtp(Context mContext, String serviceUrl, String zip_code) {
        ServerResponseVO mServerResponseVO = new ServerResponseVO();

        try {

            //Getting JSON objects
            JSONObject jsonObjectRequest = generateRequestJSON(zip_code);
            String url = serviceUrl;
            Utility.debugger("jvs login zip code url...." + url);
            Utility.debugger("jvs login zipcode request...." + jsonObjectRequest);

            //Getting JSON objects from server request
            JSONObject jsonObjectResponse = sendRequest(url, jsonObjectRequest, mContext);
            Utility.debugger("jvs login zipcode response...." + jsonObjectResponse);

            // set data in to model and return to activity
            if (jsonObjectResponse != null) {
                mServerResponseVO.setStatus(jsonObjectResponse.getString("status"));
                mServerResponseVO.setMsg(jsonObjectResponse.getString("msg"));
                // The "details" object is parsed only when status is "1", compared
                // case-insensitively. For any other status, data is never set.
                if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
                    // city, state and country are all required. If one is missing, the
                    // JSONException leaves status "1" set but data unset, so callers cannot rely
                    // on status alone.
                    JSONObject zipcodeObject = jsonObjectResponse.getJSONObject("details");
                    ZipCodeVO mZipCodeVO = new ZipCodeVO();
                    mZipCodeVO.setCity(zipcodeObject.getString("city"));
                    mZipCodeVO.setState(zipcodeObject.getString("state"));
                    mZipCodeVO.setCountry(zipcodeObject.getString("country"));
                    // Here data holds a ZipCodeVO rather than the raw JSON that the other services
                    // store.
                    mServerResponseVO.setData(mZipCodeVO);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return mServerResponseVO;
    }

    /**
     * Generate request json.
     *
     * @return the jSON object
     */
    public JSONObject generateRequestJSON(String zip_code) {
        //Get request object and return is an final object
        return new RequestFactory().getFinalRequestObject(new GetUserZipcode(zip_code));
    }

    /**
     * Send request.
     *
     * @param url             the url
     * @param requestObject   the json for json post
     * @param mContext        the context
     * @return the jSON object
     * @throws IOException   Signals that an I/O exception has occurred.
     * @throws JSONException the jSON exception
     */
    public JSONObject sendRequest(String url, JSONObject requestObject, Context mContext)
            throws IOException, JSONException {

        ArrayList<String> headerList = new ArrayList<String>(0);

        try {
            JSONObject responseObject = null;

            // The request is logged before sending, so it is recorded even if the call fails.
            Utility.debugger("jvs URL req" + requestObject.toString());
            //Sending response to server return and getting response
            responseObject = HttpConnector.getJSONObject(url, requestObject);

            return responseObject;
        } catch (MalformedURLException e) {
            // The subclass catches must stay before IOException. Each clause logs the type and
            // rethrows unchanged.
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

}
