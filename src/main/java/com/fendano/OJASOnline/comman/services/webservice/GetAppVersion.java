/*
 * Copies the app version details out of a version reply into an AppVersionVO. The "status" value
 * is read only to make sure it exists and is numeric, then nine strings are copied from the nested
 * "details" object.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;

import com.fendano.OJASOnline.vos.AppVersionVO;

import org.json.JSONObject;

public class GetAppVersion {

    public static final String PARAM_VERSION_ID = "version_id";
    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_APP_THEME = "app_theme";
    public static final String PARAM_DEVICE_TYPE = "device_type";
    public static final String PARAM_DEVICE_VERSION = "device_version";
    public static final String PARAM_BASE_URL = "baseurl";
    public static final String PARAM_UPDATE_STATUS = "update_status";
    public static final String PARAM_UPDATE_MESSAGE = "update_message";
    public static final String PARAM_CREATED_AT = "created_at";
    public static final String PARAM_SUPPLIER_ID = "supplierid";
    public static final String PARAM_DETAILS = "details";

    /**
     * Used to parse the app version json object
     *
     * @param context
     * @param object
     * @return
     */
    public AppVersionVO parseCategoryProductList(Context context, JSONObject object) {

        // ------- Data Field -----------------
        AppVersionVO getAppVersionParseVO = new AppVersionVO();


        try {

            //read status from main object; fails if it is missing
            object.getInt("status");

            JSONObject obj = object.getJSONObject(PARAM_DETAILS);
            // All fields share one try, so the first missing key stops the copy. If "baseurl" is
            // absent, version_id through device_version are set, and baseurl and the three after
            // it stay unset.
            getAppVersionParseVO.setVersion_id(obj.getString(PARAM_VERSION_ID));
            getAppVersionParseVO.setSeller_id(obj.getString(PARAM_SELLER_ID));
            getAppVersionParseVO.setApp_theme(obj.getString(PARAM_APP_THEME));
            getAppVersionParseVO.setDevice_type(obj.getString(PARAM_DEVICE_TYPE));
            getAppVersionParseVO.setDevice_version(obj.getString(PARAM_DEVICE_VERSION));
            getAppVersionParseVO.setBaseurl(obj.getString(PARAM_BASE_URL));
            getAppVersionParseVO.setUpdate_status(obj.getString(PARAM_UPDATE_STATUS));
            getAppVersionParseVO.setUpdate_message(obj.getString(PARAM_UPDATE_MESSAGE));
            getAppVersionParseVO.setCreated_at(obj.getString(PARAM_CREATED_AT));
        } catch (Exception e) {
            e.printStackTrace();

            // The rethrow is discarded by the return in finally, so the caller always gets the VO,
            // filled only up to the failure.
            throw e;
        } finally {

            return getAppVersionParseVO;
        }

    }
}
