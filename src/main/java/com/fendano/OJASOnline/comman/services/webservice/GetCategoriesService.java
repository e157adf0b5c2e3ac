/*
 * Fetches the category tree from the server, falls back to a locally stored copy, and turns the
 * JSON into nested CategoryVO lists. getAllCategories reads a group id and the last fetch date
 * stamp from shared preferences, builds the request with generateRequestJson, sends it through
 * sendRequest and parses "data"/"details" with parseJson and recursiveParse. Status "1" stores the
 * response in preferences and the home DB and saves a new stamp; status "2" reuses the DB copy or,
 * if none exists, asks again with an empty stamp. With networkFlag false only the DB copy is read,
 * and no exception leaves getAllCategories.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.GetCategoryInfo;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.vos.CategoryVO;
import com.fendano.OJASOnline.vos.ResponseVO;
import com.fendano.OJASOnline.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetCategoriesService {

    /**
     * Recreated on every getAllCategories call before any request is built.
     */
    PostParseGet postParseGet;
    /**
     * Envelope keys: "data" holds "status", "msg" and the "details" array of categories.
     */
    public static final String PARAM_STATUS = "status";
    public static final String PARAM_MSG = "msg";
    public static final String PARAM_DATA = "data";
    public static final String PARAM_DETAILS = "details";

    /**
     * Keys read from each category object by recursiveParse; "children" holds a nested array in
     * the same shape.
     */
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_IS_ACTIVE = "is_active";
    public static final String PARAM_CATEGORYICON = "cat_icon";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_LEVEL = "level";
    public static final String PARAM_TYPE = "type";
    public static final String PARAM_SUB_CATEGORY = "children";
    public static final String DB_CATEGOTY_KEY = "category_list";


    /**
     * Assigned in getAllCategories; dateStamp is the time of the last status "1" fetch, or ""
     * before any.
     */
    SharedPreferences timeStampPrefs;
    SharedPreferences.Editor timeStampEditor;
    String dateStamp = "";
    String groupId = "";

    /**
     * Keeps the raw JSON text of a response under "Category" in its own preference file,
     * overwriting the previous copy; apply writes in the background.
     */
    private void StoreCategoryResponse(Context context, String data) {
        SharedPreferences timeStap;
        timeStap = context.getSharedPreferences("SHARED_PREFRENCE_CATEGORY", 0);
        SharedPreferences.Editor editor = timeStap.edit();
        editor.putString("Category", data);
        editor.apply();
    }

    /**
     * GetCategoryInfo carries the stamp and group id, and RequestFactory wraps it into the JSON
     * that is sent.
     */
    public JSONObject generateRequestJson(String timeStamp, String groupID) {
        RequestFactory requestFactory = new RequestFactory();
        GetCategoryInfo mInfo = new GetCategoryInfo(timeStamp, groupID);
        return requestFactory.getFinalRequestObject(mInfo);
    }

    /**
     * responseVOObj must not be null, since setPageId runs before any null check; the result is
     * never null, and after a caught failure it keeps only the fields set before it.
     */
    public ServerResponseVO getAllCategories(Context context, ResponseVO responseVOObj, String URL, boolean networkFlag) {
        ServerResponseVO mServerResponseVO = new ServerResponseVO();
        postParseGet = new PostParseGet(context);
        postParseGet.getUserDataObj(context);
        JSONObject request, response;
        DBService dbService = new DBService();
        ResponseVO responseVOObjLocal = null;
        // "" when no group id has been stored.
        SharedPreferences sharedPreferencesGetMethod = context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, 0);
        groupId = sharedPreferencesGetMethod.getString(Tags.GROUP_ID_GET_METHOD, "");
        // Page id "21" plus Tags.SUPPLIER_ID form the response id that keys the copy saved in the
        // DB and is used again to read it back.
        responseVOObj.setPageId("21");
        responseVOObj.setRequestParams(Tags.SUPPLIER_ID);
        responseVOObj.setResponseId("21" + Tags.SUPPLIER_ID);
        timeStampPrefs = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_TIME_STAMP, Context.MODE_PRIVATE);
        timeStampEditor = timeStampPrefs.edit();
        // "" until a status "1" fetch has stored a stamp.
        dateStamp = timeStampPrefs.getString(Tags.TAG_DATE_STAMP, "");
        if (networkFlag) {
            try {
                Utility.debugger("jvs pass mStringTimeStamp...." + dateStamp);
                // Sends the stored stamp, or "" when there is none or it is null.
                if (dateStamp != null && !dateStamp.equalsIgnoreCase(""))
                    request = generateRequestJson(dateStamp, groupId);
                else
                    request = generateRequestJson("", groupId);

                // sendRequest rethrows network and JSON failures unchecked; the catch below ends
                // the online path with the result partly filled.
                response = sendRequest(URL, request, context);
                Utility.debugger("jvs get categories url....." + URL);
                Utility.debugger("jvs get categories request11....." + request);
                Utility.debugger("jvs get categories responseVO....." + response.toString());
                // Status is read as a string from data.status and compared case-insensitively with
                // "1" and "2".
                mServerResponseVO.setStatus(response.getJSONObject(PARAM_DATA).getString(PARAM_STATUS));
                if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
                    // Success order: keep the raw text in preferences and on responseVOObj, parse,
                    // save the current time as the new stamp, then write responseVOObj to the DB
                    // under its response id.
                    StoreCategoryResponse(context, response.toString());
                    responseVOObj.setResponse(response.toString());
                    mServerResponseVO.setData(parseJson(response.getJSONObject("data")));
                    Date date = Calendar.getInstance().getTime();
                    // kk numbers hours 1 to 24, so 00:15:00 formats as "24:15:00".
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                    String strDate = simpleDateFormat.format(date);
                    timeStampEditor.putString(Tags.TAG_DATE_STAMP, strDate);
                    timeStampEditor.commit();
                    dbService.setResponseInDB_Home(context, responseVOObj);

                } else if (mServerResponseVO.getStatus().equalsIgnoreCase("2")) {
                    // Status "2": reuse the copy saved in the DB under the same response id.
                    if (responseVOObj != null)
                        responseVOObjLocal = dbService.getResponseFromDB_Home(context, responseVOObj.getResponseId());
                    if (responseVOObjLocal != null) {
                        // The cached copy's own status picks data or msg; the inner catch keeps a
                        // malformed copy from skipping the return below.
                        response = new JSONObject(responseVOObjLocal.getResponse());
                        try {
                            mServerResponseVO.setStatus(response.getJSONObject("data").getString(PARAM_STATUS));
                            StoreCategoryResponse(context, response.toString());
                            if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
                                mServerResponseVO.setData(parseJson(response.getJSONObject("data")));
                            } else
                                mServerResponseVO.setMsg(response.getJSONObject(PARAM_DATA).getString(PARAM_MSG));

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // No cached copy: both branches send an empty stamp, so the request goes
                        // out with no date at all.
                        if (dateStamp != null && !dateStamp.equalsIgnoreCase(""))
                            request = generateRequestJson("", groupId);
                        else
                            request = generateRequestJson("", groupId);

                        response = sendRequest(URL, request, context);
                        Utility.debugger("jvs get categories url....." + URL);
                        Utility.debugger("jvs get categories request11....." + request);
                        Utility.debugger("jvs get categories responseVO....." + response.toString());
                        mServerResponseVO.setStatus(response.getJSONObject(PARAM_DATA).getString(PARAM_STATUS));
                        // Here the response is stored in preferences whatever its status; the DB
                        // and stamp change only on status "1".
                        StoreCategoryResponse(context, response.toString());
                        if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
                            responseVOObj.setResponse(response.toString());
                            mServerResponseVO.setData(parseJson(response.getJSONObject("data")));
                            Date date = Calendar.getInstance().getTime();
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss");
                            String strDate = simpleDateFormat.format(date);
                            timeStampEditor.putString(Tags.TAG_DATE_STAMP, strDate);
                            timeStampEditor.commit();
                            dbService.setResponseInDB_Home(context, responseVOObj);
                        }
                    }

                } else {
                    // Any other status fills only the server message.
                    mServerResponseVO.setMsg(response.getJSONObject(PARAM_DATA).getString(PARAM_MSG));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mServerResponseVO;
        } else {
            // Offline path: only the DB copy under the response id is read.
            try {
                if (responseVOObj != null)
                    responseVOObjLocal = dbService.getResponseFromDB_Home(context, responseVOObj.getResponseId());
                if (responseVOObjLocal != null)
                    response = new JSONObject(responseVOObjLocal.getResponse());
                else
                    response = null;

                // When no copy exists, response is null and the first call throws, caught here, so
                // the result returns with no status set.
                try {
                    mServerResponseVO.setStatus(response.getJSONObject("data").getString(PARAM_STATUS));
                    if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
                        mServerResponseVO.setData(parseJson(response.getJSONObject("data")));
                        return mServerResponseVO;
                    } else
                        mServerResponseVO.setMsg(response.getJSONObject(PARAM_DATA).getString(PARAM_MSG));

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return mServerResponseVO;
    }

    /**
     * A missing or non-array "details" is caught and gives an empty list.
     */
    public ArrayList<CategoryVO> parseJson(JSONObject mJsonObject) {
        ArrayList<CategoryVO> mArrayList = new ArrayList<CategoryVO>(0);
        try {
            JSONArray jsonArray = mJsonObject.getJSONArray(PARAM_DETAILS);
            mArrayList.addAll(recursiveParse(jsonArray));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mArrayList;
    }

    /**
     * Each field sits in its own try, so a missing or mistyped key leaves only that field unset;
     * e.g. an entry without "cat_icon" gets "" while one without "type" keeps its default. Order
     * is kept, and recursion goes as deep as the "children" nesting.
     */
    public ArrayList<CategoryVO> recursiveParse(JSONArray jsonArray) {
        ArrayList<CategoryVO> mArrayList = new ArrayList<CategoryVO>(0);
        for (int i = 0; i < jsonArray.length(); i++) {
            CategoryVO mCategoryVO = new CategoryVO();
            try {
                mCategoryVO.setStringCategoryId(jsonArray.getJSONObject(i).getString(PARAM_CATEGORY_ID));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mCategoryVO.setStringIsActive(jsonArray.getJSONObject(i).getString(PARAM_IS_ACTIVE));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mCategoryVO.setStringCategoryName(jsonArray.getJSONObject(i).getString(PARAM_NAME));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                mCategoryVO.setLevel(jsonArray.getJSONObject(i).getInt(PARAM_LEVEL));
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (jsonArray.getJSONObject(i).has(PARAM_CATEGORYICON)) {
                    mCategoryVO.setImageURLIcon(jsonArray.getJSONObject(i).getString(PARAM_CATEGORYICON));
                } else {
                    mCategoryVO.setImageURLIcon("");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (jsonArray.getJSONObject(i).has(PARAM_TYPE)) {
                    mCategoryVO.setType(jsonArray.getJSONObject(i).getString(PARAM_TYPE));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                JSONArray raw = jsonArray.getJSONObject(i).getJSONArray(PARAM_SUB_CATEGORY);
                // An empty "children" array leaves the sub-list unset instead of setting an empty
                // one.
                if (raw.length() > 0) {
                    ArrayList<CategoryVO> subCategoryVOArrayList = recursiveParse(raw);
                    mCategoryVO.setArrayListCategory(subCategoryVOArrayList);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Added even when every field failed to parse.
            mArrayList.add(mCategoryVO);
        }
        return mArrayList;
    }

    /**
     * Logs the request, delegates to HttpConnector.getJSONObject, logs the failure type and
     * rethrows; the outer catch passes it through rethrow so checked exceptions escape without a
     * throws clause.
     */
    public JSONObject sendRequest(String url, JSONObject out, Context mCon) {
        ArrayList<String> mArrayResponse = new ArrayList<String>(0);
        try {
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
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write "throw rethrow(...)".
        throw (T) thrown;
    }
}
