/*
 * Fetches a user's recently viewed products from a web service and caches the item list on disk.
 * getRecentlyViewData builds the request through RequestFactory, posts it with sendRequest and
 * hands the reply to parseJson. It then stores the reply's group id in shared preferences.
 * parseJson reads the context field, which getRecentlyViewData assigns first, and writes the view
 * type to preferences and the item list to a file through CreateAndSaveFile. Network and parsing
 * errors are caught inside getRecentlyViewData, so callers get a list back rather than an
 * exception.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.RecentlyViewedInfo;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;
import com.fendano.OJASOnline.comman.utils.ui.Common_Data;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreHomePageServiceRecentlyViewed {

    // Param for the item list.
    public static final String PARAM_ITEM_LIST = "item_list";

    // Param used for product id of product.
    public static final String PARAM_PRODUCT_ID = "productid";

    // Param used for product name of product.
    public static final String PARAM_NAME = "name";

    // Param used for product category id products.
    public static final String PARAM_CATEGORY_ID = "category_id";

    // Param used for retrieving price of product.
    public static final String PARAM_PRICE = "price";

    // Param used for retrieving sku number of product.
    public static final String PARAM_SKU = "sku";

    // Param used for Product Detail type
    public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";

    // Param used for image url.
    public static final String PARAM_IMAGE = "image";
    /**
     * Assigned only by getRecentlyViewData; parseJson and CreateAndSaveFile read it for
     * preferences and the app name, so they depend on it being set first.
     */
    Context context;

    /**
     * Writes the second argument as the whole contents of a file named by the first argument. The
     * file sits in the app-name folder under the Common_Data base path plus Tags.FOLDERPATH; for
     * example, parseJson's call writes the item list JSON to a file named Recentlyview.
     */
    public void CreateAndSaveFile(String mJsonResponse,String recverrtime) {
        try {
            String applicationName = context.getString(R.string.app_name);
            File vFile = new File(Common_Data.Filedata(context)+Tags.FOLDERPATH+applicationName);
            // mkdirs also creates missing parent folders; if it fails, the FileWriter below throws
            // an IOException that the catch only prints.
            if (!vFile.exists()) {
                vFile.mkdirs();
                Utility.debugger("jvs recent in if CreateAndSaveFileWithText....");
            } else {
                Utility.debugger("jvs recent in else CreateAndSaveFileWithText....");
            }
            // FileWriter without the append flag truncates the file, so each call replaces the
            // previously cached contents.
            FileWriter wr = new FileWriter(vFile.toString() + "/"
                    + mJsonResponse
            );
            wr.write(recverrtime);
            wr.flush();
            wr.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public JSONObject generateRequestJson(String groupid, String qes_email_id) {
        JSONObject mJsonObject = null;
        RequestFactory objRequestFactory = new RequestFactory();
        mJsonObject = objRequestFactory
                .getFinalRequestObject(new RecentlyViewedInfo(groupid,qes_email_id));
        return mJsonObject;
    }

    public ArrayList<StoreCategoryVO> getRecentlyViewData(Context context,
                                                                   String vUrl, String groupid, String qes_email_id) {
        ArrayList<StoreCategoryVO> cart_list = new ArrayList<StoreCategoryVO>(0);
        // Must happen before parseJson runs, since parseJson and CreateAndSaveFile read this
        // field.
        this.context = context;
        JSONObject requestJSON = null;
        JSONObject responseJSON = null;
        long start, end;

        start = System.currentTimeMillis();
        DBService mDbService = new DBService();

        try {
            requestJSON = generateRequestJson(groupid, qes_email_id);
            Utility.debugger("jvs homecount url..." + vUrl);
            Utility.debugger("jvs homecount request..." + requestJSON);
            // sendRequest rethrows network and JSON errors, which skip parsing and land in the
            // catch below, leaving the returned list empty.
            responseJSON = sendRequest(vUrl, requestJSON,context);
            // Parsing runs before the group id is read. If the response is null, parseJson throws
            // a NullPointerException because its first catch only takes JSONException, and that
            // also ends in the outer catch.
            parseJson(cart_list, responseJSON);
            Utility.debugger("jvs homecount response..." + responseJSON);
            end = System.currentTimeMillis();
            Utility.debugger("jvs time milliseconds gethomecount...."
                    + (end - start));
            // A reply without a data object throws here after parseJson has already done its
            // caching, so only the group id step is skipped.
            JSONObject data = responseJSON
                    .getJSONObject("data");

            if (data.has("group_id")) {

                Log.v("log_tag", "Home count Data "
                        + data.getString("group_id"));
                // Stored only when the reply carries group_id, otherwise any earlier stored value
                // stays; apply writes asynchronously.
                SharedPreferences.Editor shareprefer = context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD, Context.MODE_PRIVATE).edit();
                shareprefer.putString(Tags.GROUP_ID_GET_METHOD, data.getString("group_id"));
                shareprefer.apply();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cart_list;

    }

    // The item list is only cached to a file; the returned list is not filled.
    public ArrayList<StoreCategoryVO> parseJson(
            ArrayList<StoreCategoryVO> cart_list, JSONObject response) {
        try {
            // A status of 0, or a reply missing data or status, returns at once, so neither the
            // view type nor the item list file is touched.
            if (response.getJSONObject("data").getInt("status") == 0) {
                return cart_list;
            }
        } catch (JSONException e) {
            return cart_list;
        }

        try {
            String viewType = response
                    .getJSONObject("data")
                    .getString("view_type");
            // commit writes synchronously, unlike the apply used for the group id; a missing
            // view_type is only printed and does not stop the item list from being cached.
            SharedPreferences.Editor shareprefer = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_VIEW, Context.MODE_PRIVATE).edit();
            shareprefer.putString(Tags.VIEWTYPE, viewType);
            shareprefer.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            final JSONArray group_id2 = response.getJSONObject("data").getJSONArray("item_list");

            // An empty item list writes nothing, so a file from an earlier call stays in place.
            if (group_id2 != null && group_id2.length() > 0) {
                Utility.debugger("jvs home parse>>>>>>"+group_id2.toString());
                CreateAndSaveFile("Recentlyview",group_id2.toString());
            }
        } catch (JSONException e) {
            // a missing item list is ignored
        }

        return cart_list;
    }

    /**
     * Method used for sending all parameters to server side in JSON object
     * using HttpConnector Class for getting JSONObject.
     *
     */
    public JSONObject sendRequest(String decideURL, JSONObject requestJSON, Context context)
            throws IOException, JSONException {
        JSONObject mJsonObject = null;

        ArrayList<StoreCategoryVO> mCartListVOs = new ArrayList<StoreCategoryVO>(0);

        // MalformedURLException and SocketTimeoutException are subclasses of IOException, so they
        // must be caught before it; each branch logs the kind of failure and rethrows the same
        // exception.
        try {
            Utility.debugger("jvs URL req" + requestJSON.toString());
            mJsonObject = HttpConnector.getJSONObject(decideURL, requestJSON);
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
            // This branch also catches unchecked exceptions; rethrowing it fits the throws clause
            // because the only checked exceptions the try can raise are IOException and
            // JSONException.
            Utility.debugger("Exception");
            throw e;
        }
        return mJsonObject;
    }
}
