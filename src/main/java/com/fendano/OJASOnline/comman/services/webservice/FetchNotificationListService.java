package com.fendano.OJASOnline.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.OJASOnline.comman.db.helpers.DBService;
import com.fendano.OJASOnline.comman.services.gsonvo.GetNotificationData;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.OJASOnline.comman.services.webservice.requestutils.requestobjects.ListNotificationInfo;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.network.HttpConnector;

import org.json.JSONObject;

/**
 * Fetches the notification list with Gson and exposes isNetError and isOtherError so the caller
 * can tell offline from other failures.
 */
public class FetchNotificationListService {
    Context context;
    ConnectivityManager connectivityManager;
    Gson gson;
    public boolean isNetError = false;
    public boolean isOtherError = false;
    NetworkInfo networkInfo;
    /**
     * Uses this.context, so listNotification must have set it first. A network that is still
     * connecting already counts as online.
     */
    public boolean check_Internet()
    {
        this.connectivityManager = ((ConnectivityManager)this.context.getSystemService("connectivity"));
        this.networkInfo = this.connectivityManager.getActiveNetworkInfo();
        if ((this.networkInfo != null) && (this.networkInfo.isConnectedOrConnecting()))
        {
            this.isNetError = false;
            return true;
        }
        this.isNetError = true;
        return false;
    }
    /**
     * The result is null when offline or on any failure, and it is still handed to
     * DBService.insertNotifications as is.
     */
    public GetNotificationData listNotification(Context paramContext, String userId)
    {
        this.context = paramContext;
        ListNotificationInfo listNotificationInfo = new ListNotificationInfo(userId);
        JSONObject finalRequestObject = new RequestFactory().getFinalRequestObject(listNotificationInfo);
        String str = AllURL.NEW_CRM1_URL + Tags.NotificationListWebservice;
        Utility.debugger("jvs home notification url..." + str);
        GetNotificationData notificationData = (GetNotificationData)sendUrl(str, finalRequestObject, new GetNotificationData());
        Utility.debugger("jvs home notification request..." + finalRequestObject);
        new DBService().insertNotifications(paramContext, notificationData);
        return notificationData;
    }
    /**
     * responseType is used only for its runtime class. Both flags are reset on each call:
     * isOtherError here and isNetError inside check_Internet. Null is returned when offline or on
     * failure.
     */
    public Object sendUrl(String url, JSONObject requestJSON, Object responseType)
    {
        this.isOtherError = false;
        boolean connected = check_Internet();
        Object responseObject = null;
        if (connected)
        {
            try
            {
                this.gson = new Gson();
                JSONObject responseJSON = HttpConnector.getJSONObject(url, requestJSON);
                // Gson fills fields by matching JSON names. A null reply raises an exception here,
                // which sets isOtherError.
                responseObject = this.gson.fromJson(responseJSON.toString(), responseType.getClass());
                Utility.debugger("jvs home notification responseObject..." + responseJSON);
            }
            catch (Exception e)
            {
                this.isOtherError = true;
                e.printStackTrace();
            }
        }
        return responseObject;
    }
}
