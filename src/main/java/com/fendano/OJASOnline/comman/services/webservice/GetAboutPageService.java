/*
 * Fetches the app's info pages and turns the reply into a ServerResponseVO whose data is a list of
 * AboutPageVO, one per entry of the pages array, holding content, name and external url.
 * getAboutPageData builds the request from an empty AboutPagesInfo through RequestFactory, sends
 * it with sendRequest, which logs and rethrows failures, and hands the reply to parseAllPageData.
 * A failure while sending yields an empty VO; a failure while parsing keeps whatever status and
 * msg were set before it.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.AboutPagesInfo;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.AboutPageVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetAboutPageService
{

    /**
     * Keys read from each object of the pages array, which sits under data in the reply.
     */
    public static final String PARAM_PAGE_NAME = "page_name";
    public static final String PARAM_PAGE_CONTENT = "page_content";
    public static final String PARAM_EXTERNAL_URL = "external_url";
    public static final String PARAM_PAGES = "pages";

    public ServerResponseVO
    getAboutPageData(Context context, String URL)
    {
        JSONObject requestJson = null;
        ServerResponseVO objServerResponseVO = null;

        try {
            requestJson = generateRequestJson();
            Utility.debugger("jvs getAllStoreAddress url....." + URL);
            Utility.debugger("jvs getAllStoreAddress requestJSON....." + requestJson);
            JSONObject responseJSON = sendRequest(URL, requestJson, context);
            Utility.debugger("jvs getAllStoreAddress responseJSON....." + responseJSON);
            // A null reply makes parseAllPageData throw inside its own try, so it still returns a
            // VO, just with nothing set.
            objServerResponseVO = parseAllPageData(context,responseJSON);

        } catch (Exception e) {
            e.printStackTrace();
            // Replaces the null start value, so this method never returns null.
            objServerResponseVO = new ServerResponseVO();
        }
        return objServerResponseVO;
    }

    public ServerResponseVO
    parseAllPageData(Context context, JSONObject responseJSON)
    {
        ServerResponseVO objServerVO = new ServerResponseVO();
        try {
            AboutPageVO objAboutPageVO = null;
            List<AboutPageVO> objAboutPageVOs = new ArrayList<AboutPageVO>();
            JSONObject jsonData = null;
            jsonData = responseJSON.getJSONObject("data");

            int status;
            // org.json's getInt also accepts numeric strings, so "1" and 1 both read as 1, which
            // is then stored back as the text "1".
            status = jsonData.getInt("status");

            objServerVO.setStatus(String.valueOf(status));
            objServerVO.setMsg((jsonData.getString("msg")));

            // Only 0 counts as failure and returns with status and msg but no data; any other
            // value, such as 1 or 2, goes on to read the pages.
            if (status == 0) {
                objAboutPageVO = new AboutPageVO();
                objAboutPageVO.setStatus(false);
                objAboutPageVO.setMsg(jsonData.getString("msg"));
                return objServerVO;
            } else {
                objAboutPageVO = new AboutPageVO();
                objAboutPageVO.setStatus(true);

                // A missing pages key throws, and the outer catch leaves status and msg set but no
                // data.
                JSONArray arrayOfStore = jsonData.getJSONArray(PARAM_PAGES);
                for (int counter = 0; counter < arrayOfStore.length(); counter++) {
                    objAboutPageVO = new AboutPageVO();
                    JSONObject jSubject = arrayOfStore.getJSONObject(counter);
                    // Each field is read in its own try, so a missing key leaves just that field
                    // unset and the page is still added; a page with name and content but no
                    // external_url is kept without a url.
                    try {
                        objAboutPageVO.setPage_content(jSubject.getString(PARAM_PAGE_CONTENT));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        objAboutPageVO.setPage_name(jSubject.getString(PARAM_PAGE_NAME));

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        objAboutPageVO.setExternal_url(jSubject.getString(PARAM_EXTERNAL_URL));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The list keeps the same order as the pages array.
                    objAboutPageVOs.add(objAboutPageVO);


                }
                // Data is set only after the whole loop finishes, so an empty pages array gives an
                // empty list, while an entry that is not an object makes getJSONObject throw and
                // leaves data unset.
                objServerVO.setData(objAboutPageVOs);
            }
        } catch (Exception e) {
            AboutPageVO objAboutPageVO = null;
            objAboutPageVO = new AboutPageVO();
            objAboutPageVO.setStatus(false);
            objAboutPageVO.setMsg("exception");
            e.printStackTrace();
        }
        return objServerVO;
    }

    public JSONObject generateRequestJson()
    {
        RequestFactory objRequestFactory = null;
        JSONObject jObject = null;
        AboutPagesInfo objAboutPagesInfo = new AboutPagesInfo();
        objRequestFactory = new RequestFactory();
        // The request carries no caller input; it is built from an AboutPagesInfo created with no
        // arguments.
        jObject = objRequestFactory.getFinalRequestObject(objAboutPagesInfo);
        return jObject;
    }


    public JSONObject sendRequest(String URL, JSONObject jsonObject, Context context)
        throws IOException, JSONException
    {
        List<JSONObject> jsonList = new ArrayList<JSONObject>(0);
        // The catches follow the same order as in the other services: the IOException subclasses
        // come first, and each one logs and then rethrows to getAboutPageData, which swallows the
        // exception.
        try {
            Utility.debugger("jvs URL req" + jsonObject.toString());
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
            Utility.debugger("Exception");
            exception.printStackTrace();
            throw exception;
        }
    }
}
