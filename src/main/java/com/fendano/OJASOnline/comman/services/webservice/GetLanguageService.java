/*
 * Requests language file details from the server and turns the "language" array under "data" into
 * LanguageVO entries holding a url and a filename. getLanguageData builds the request with
 * generateRequestJson, sends it through sendRequest and hands the JSON to parseAllLanguage.
 * Failures in sending or reading produce an empty ServerResponseVO rather than an exception.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetLanguageInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.LanguageVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/*
 * class GetLanguageService
 * Parsing the language json which is fetch from server
 */
public class GetLanguageService {

    public static final String PARAM_DATE = "date";
    /**
     * Keys read from each entry of the data.language array.
     */
    public static final String PARAM_LANGUAGES = "language";
    public static final String PARAM_LANGUAGE_URL = "url";
    public static final String PARAM_LANGUAGE_FILENAME = "filename";

    /**
     * method generate request json which is request to server
     */
    public JSONObject generateRequestJson(String mUserId, String mDate, String screen, String device_type, String app_version) {
        // GetLanguageInfo carries the five values and RequestFactory wraps it into the JSON that
        // is sent.
        RequestFactory requestFactory = new RequestFactory();
        GetLanguageInfo mInfo = new GetLanguageInfo(mUserId, mDate, screen, device_type, app_version);
        return requestFactory.getFinalRequestObject(mInfo);
    }

    /**
     * Never returns null: any exception from building, sending or parsing yields a fresh, empty
     * ServerResponseVO.
     */
    public ServerResponseVO getLanguageData(Context context, String URL,
                                            String mUserId, String mDateForLanguage, String screen, String device_type, String app_version) {
        ServerResponseVO mServerResponseVO = null;
        try {
            JSONObject request = generateRequestJson(mUserId, mDateForLanguage, screen, device_type, app_version);
            Utility.debugger("jvs getLanguageData url....." + URL);
            Utility.debugger("jvs getLanguageData requestJSON....." + request);
            JSONObject response = sendRequest(URL, request, context);
            Utility.debugger("jvs getLanguageData responseJSON....." + response);
            mServerResponseVO = parseAllLanguage(context, response);
        } catch (Exception e) {
            e.printStackTrace();
            mServerResponseVO = new ServerResponseVO();
        }
        return mServerResponseVO;
    }

    /**
     * Status, msg and date are read first; if any is missing the catch ends parsing and the result
     * keeps only the fields already set.
     */
    public ServerResponseVO parseAllLanguage(Context mCon, JSONObject jsonObject) {
        LanguageVO mLanguageVO = new LanguageVO();
        ArrayList<LanguageVO> mArrayList = new ArrayList<>();
        ServerResponseVO mServerResponseVO = new ServerResponseVO();
        try {
            JSONObject jsonObj_details = jsonObject.getJSONObject("data");
            int statusCode = jsonObj_details.getInt("status");
            mServerResponseVO.setStatus("" + statusCode);
            mServerResponseVO.setMsg(jsonObj_details.getString("msg"));
            mServerResponseVO.setDate(jsonObj_details.getString("date"));

            // Status 0 returns with no data; any other value, e.g. 1 or 2, goes on to read the
            // language array.
            if (statusCode == 0) {
                mLanguageVO = new LanguageVO();
                mLanguageVO.setStatus(false);
                mLanguageVO.setMsg(jsonObj_details.getString("msg"));
                return mServerResponseVO;
            } else {
                mLanguageVO = new LanguageVO();
                mLanguageVO.setStatus(true);
                JSONArray raw = jsonObj_details.getJSONArray(PARAM_LANGUAGES);
                // Each entry yields one LanguageVO; a missing url or filename leaves only that
                // field unset, and the entry is still added.
                for (int i = 0; i < raw.length(); i++) {
                    mLanguageVO = new LanguageVO();
                    JSONObject locObj = (JSONObject) raw.getJSONObject(i);
                    try {
                        mLanguageVO.setLangurl(locObj.getString(PARAM_LANGUAGE_URL));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mLanguageVO.setLangfilename(locObj.getString(PARAM_LANGUAGE_FILENAME));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    mArrayList.add(mLanguageVO);
                }

                // Data is set only after the whole array is read, so a failure inside the loop
                // leaves it unset.
                mServerResponseVO.setData(mArrayList);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mLanguageVO = new LanguageVO();
            mLanguageVO.setStatus(false);
            mLanguageVO.setMsg("exception");
        }
        return mServerResponseVO;
    }

    /**
     * Each failure is logged by type and rethrown as is, so getLanguageData's catch receives the
     * original exception.
     */
    public JSONObject sendRequest(String url, JSONObject out, Context mCon)
            throws IOException, JSONException {
        ArrayList<String> mArrayResponse = new ArrayList<String>(0);
        try {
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
