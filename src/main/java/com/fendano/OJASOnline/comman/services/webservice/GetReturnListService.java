/*
 * Fetches the return requests for an email address and maps the "reason" array under "data" into
 * ReturnListVO entries. getAllReturnData builds the request with generateRequestJson, sends it
 * through sendRequest and passes the JSON to parseAllCartData. A failure in sending or parsing
 * gives an empty ServerResponseVO instead of an exception.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetReturnListInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.ReturnListVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetReturnListService {

    /**
     * Keys read from each object of the data.reason array; "status" here is the per-return status,
     * not the envelope's.
     */
    public static final String PARAM_ORDER_ID = "order_id";
    public static final String PARAM_REQUEST_DATE = "request_date";
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_PRODUCT_ID = "product_id";
    public static final String PARAM_REASON = "reason";

    public static final String PARAM_RETURN_ID = "return_id";

    /**
     * The email is the only value sent; RequestFactory wraps GetReturnListInfo into the final
     * JSON.
     */
    public JSONObject generateRequestJson(String email) {
        RequestFactory mRequestFactory = new RequestFactory();
        GetReturnListInfo getReturnListInfo = new GetReturnListInfo(email);
        return mRequestFactory.getFinalRequestObject(getReturnListInfo);
    }


    /**
     * Never returns null: any exception from building, sending or parsing yields a fresh, empty
     * ServerResponseVO.
     */
    public ServerResponseVO getAllReturnData(Context mCon, String url, String email) {
        ServerResponseVO mServerResponseVO = null;
        try {
            JSONObject request = generateRequestJson(email);
            Utility.debugger("jvs getAllReturnData URL..." + url);
            Utility.debugger("jvs getAllReturnData request..." + request);
            JSONObject response = sendRequest(url, request, mCon);
            Utility.debugger("jvs getAllReturnData response..." + response);
            mServerResponseVO = parseAllCartData(mCon, response);
        } catch (Exception e) {
            e.printStackTrace();
            mServerResponseVO = new ServerResponseVO();
        }
        return mServerResponseVO;
    }


    /**
     * Reads status as an int and msg from "data"; if either is missing the catch ends parsing with
     * only earlier fields set.
     */
    public ServerResponseVO parseAllCartData(Context mCon, JSONObject jsonObject) {
        ReturnListVO mReturnListVO = new ReturnListVO();
        ArrayList<ReturnListVO> mArrayList = new ArrayList<ReturnListVO>();
        ServerResponseVO mServerResponseVO = new ServerResponseVO();
        try {

            JSONObject jsonObj_details = jsonObject.getJSONObject("data");
            int statusCode = jsonObj_details.getInt("status");
            mServerResponseVO.setStatus("" + statusCode);
            mServerResponseVO.setMsg(jsonObj_details.getString("msg"));
            // Status 0 returns status and message only; any other value reads the return entries.
            if (statusCode == 0) {
                mReturnListVO = new ReturnListVO();
                mReturnListVO.setmABooleanStatus(false);
                mReturnListVO.setMsg(jsonObj_details.getString("msg"));
                return mServerResponseVO;
            }

            else {
                mReturnListVO = new ReturnListVO();
                mReturnListVO.setmABooleanStatus(true);
                // The list of returns lives under the "reason" key of "data".
                JSONArray raw = jsonObj_details.getJSONArray(PARAM_REASON);

                for (int i = 0; i < raw.length(); i++) {
                    mReturnListVO = new ReturnListVO();
                    JSONObject locObj = (JSONObject) raw.getJSONObject(i);

                    // Each field is read in its own try, so a missing key leaves only that field
                    // unset and the entry is still added.
                    try {
                        mReturnListVO.setReturn_id(locObj.getString(PARAM_RETURN_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mReturnListVO.setOrder_id(locObj.getString(PARAM_ORDER_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        // Per-entry status is read as a string, unlike the int envelope status
                        // above.
                        mReturnListVO.setStatus(locObj.getString(PARAM_STATUS));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mReturnListVO.setProduct_id(locObj.getString(PARAM_PRODUCT_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        mReturnListVO.setRequest_date(locObj.getString(PARAM_REQUEST_DATE));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mArrayList.add(mReturnListVO);
                }
                // Data is set only once the whole array has been read, so a failure inside the
                // loop leaves it unset.
                mServerResponseVO.setData(mArrayList);
            }

        } catch (Exception e) {
            e.printStackTrace();
            mReturnListVO = new ReturnListVO();
            mReturnListVO.setmABooleanStatus(false);
            mReturnListVO.setMsg("exception");
        }
        return mServerResponseVO;
    }


    /**
     * Logs the request JSON, then delegates to HttpConnector.getJSONObject; each failure is logged
     * by type and rethrown unchanged to getAllReturnData.
     */
    public JSONObject sendRequest(String url, JSONObject out, Context mCon)
            throws IOException, JSONException {
        ArrayList<String> mArrayResponse = new ArrayList<String>(0);
        try {
            Utility.debugger("jvs URL req" + out.toString());
            return HttpConnector.getJSONObject(url, out);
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
