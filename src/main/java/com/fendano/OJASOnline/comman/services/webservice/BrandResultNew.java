/*
 * Fetches the brand list for one category from the server and returns it as BrandVO objects inside
 * a ServerResponseVO. fetchBrandResult drives the flow. generateRequestJson builds the request
 * body through RequestFactory, sendRequest posts it with HttpConnector and returns the JSON reply,
 * and parseSearchData walks the reply's data.details array. sendRequest logs network and JSON
 * failures and rethrows them. fetchBrandResult catches them, so callers get a ServerResponseVO
 * rather than a checked or runtime exception.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.BrandInfoNew;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.BrandVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandResultNew {
    /**
     * These are the reply keys. data is the envelope object, and status, msg and details sit
     * inside it. logo, id, title and categoryid are read from each entry of the details array.
     */
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_MSG = "msg";
    public static final String PARAM_DETAILS = "details";
    public static final String PARAM_LOGO = "logo";
    public static final String PARAM_ID = "id";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_CATEGORY_ID = "categoryid";
    public static final String PARAM_DATA = "data";

    /**
     * this method is used for getting the brand list from the server by
     * providing the parameters
     *
     * @param context
     * @param url
     * @param deviceType
     * @param categoryid
     * @param deviceId
     * @param iosVersion
     * @param deviceToken
     * @return
     */
    public ServerResponseVO fetchBrandResult(Context context, String url, String deviceType, String categoryid, String deviceId, String iosVersion, String deviceToken) {
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        try {
            JSONObject requestJSON = generateRequestJson(deviceType, categoryid,
                    deviceId, iosVersion, deviceToken);
            Utility.debugger("jvs fetchBrandResult URL...." + url);
            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            // The request body is logged only after sendRequest returns, so a failed send leaves
            // no request log line.
            Utility.debugger("jvs fetchBrandResult request...." + requestJSON);
            // A null reply skips all parsing and returns the VO created above with nothing set on
            // it.
            if (responseJSON != null) {
                    // Only a data.status equal to "1", ignoring case, counts as success. A missing
                    // data object or status key throws JSONException, which lands in the catch
                    // below.
                    if (responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_STATUS).equalsIgnoreCase("1")) {

                        Utility.debugger("jvs fetchBrandResult response...." + responseJSON);

                        ArrayList<BrandVO> details = parseSearchData(context, responseJSON);
                        // A success status with no parsed brands is still reported as a failure.
                        // For example, data.status "1" with details [] gives status "0" and the
                        // error_response string as the message.
                        if (details != null && details.size() > 0) {
                            serverResponseVO.setData(details);
                            serverResponseVO.setStatus("1");
                        } else {
                            serverResponseVO.setStatus("0");
                            serverResponseVO.setMsg(context.getResources().getString(R.string.error_response));
                        }
                    } else {
                        // On a server-side failure the status becomes "0" and no message is copied
                        // from the reply.
                        serverResponseVO.setStatus("0");
                    }

            }
        } catch (Exception e) {
            e.printStackTrace();

            // Any exception, even one thrown after the status was set, replaces the result with a
            // fresh VO, so a partly filled object is not returned from here.
            serverResponseVO = new ServerResponseVO();
        }
        return serverResponseVO;
    }

    /**
     * This method generate the request object from the server.
     *
     * @param device_type
     * @param categoryid
     * @param device_id
     * @param os_version
     * @param device_token
     * @return
     */
    public JSONObject generateRequestJson(String device_type, String categoryid,
                                          String device_id, String os_version, String device_token) {

        // request
        RequestFactory factory = new RequestFactory();
        // RequestFactory wraps the BrandInfoNew payload into the final request JSON. The five
        // strings are passed by position, so their order must match what BrandInfoNew expects.
        JSONObject finalRequestObj = factory
                .getFinalRequestObject(new BrandInfoNew(device_type, categoryid,
                        device_id, os_version, device_token));
        return finalRequestObj;
    }

    /**
     * This method parses the data from the response.
     *
     * @param context
     * @param responseJson
     * @return
     */
    public ArrayList<BrandVO> parseSearchData(Context context, JSONObject responseJson) {
        BrandVO brandVo = null;
        JSONObject jsonObject;
        JSONArray jsonArray ;
        ArrayList<BrandVO> brandVos = new ArrayList<BrandVO>();
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        JSONObject jObject ;
        try {
            // If the data object or its status, msg or details key is missing, the call throws to
            // the outer catch, which returns an empty list. fetchBrandResult then reports the
            // error_response message.
            jObject = responseJson.getJSONObject("data");
            serverResponseVO.setStatus(String.valueOf(jObject.getInt(PARAM_STATUS )));
            serverResponseVO.setMsg(jObject.getString(PARAM_MSG));
            jsonArray = jObject.getJSONArray(PARAM_DETAILS);


            // a malformed entry stops parsing; the brands read so far are returned
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each entry gets a fresh BrandVO, and each field below has its own try. A missing
                // key, such as an entry without logo, leaves only that field at its BrandVO
                // default, while id, title and category id are still read.
                brandVo = new BrandVO();
                jsonObject = jsonArray.getJSONObject(i);
                try {
                    brandVo.setLogo_image(jsonObject.getString(PARAM_LOGO ));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    brandVo.setId(jsonObject.getString(PARAM_ID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    brandVo.setTitle(jsonObject.getString(PARAM_TITLE ));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    brandVo.setCategoryId(jsonObject.getString(PARAM_CATEGORY_ID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An entry is added even if all four fields failed, so the list holds one BrandVO
                // per details entry read before any non-object entry.
                brandVos.add(brandVo);
            }


            serverResponseVO.setData(brandVos);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return brandVos;
    }


    /**
     * this method is used for sending the request to the server.
     *
     * @param url
     * @param requestJson
     * @param rootContext
     * @return
     * @throws IOException
     * @throws JSONException
     */
    public JSONObject sendRequest(String url, JSONObject requestJson,
                                  Context rootContext) throws IOException, JSONException {

        new ArrayList<>(0);

        try {

            // HttpConnector posts the request and returns the reply as JSON. Anything it throws is
            // logged by exception type and rethrown unchanged.
            return HttpConnector.getJSONObject(url, requestJson);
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

}
