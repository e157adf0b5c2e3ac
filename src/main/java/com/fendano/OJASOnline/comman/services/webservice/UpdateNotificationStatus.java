/*
 * Background service that marks a notification as read on the server. onCreate builds the helpers
 * once per service instance. Each intent then loads the stored login data, takes the
 * notification_id extra, and passes the user id and that id to
 * FetchReadNotificationService.readNotification. As an IntentService, it handles queued intents
 * one at a time on a worker thread.
 */
package com.fendano.OJASOnline.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetNotificationData;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.vos.ServerResponseVO;

public class UpdateNotificationStatus extends IntentService {

    private ServerResponseVO serverResponseVO;
    private GetLoginData mGetLoginData;
    private GetNotificationData mGetNotificationData;
    private PostParseGet mPostParseGet;
    String notificationId="";


    public UpdateNotificationStatus() {
        super(UpdateNotificationStatus.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mPostParseGet = new PostParseGet(UpdateNotificationStatus.this);
        mGetLoginData = new GetLoginData();
        mGetNotificationData = new GetNotificationData();
        serverResponseVO = new ServerResponseVO();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Reloaded for each intent, so the currently stored user is used; this call sits outside
        // the try, so its failures are not caught here.
        mGetLoginData = mPostParseGet.getUserDataObj(UpdateNotificationStatus.this);
        notificationId = intent.getStringExtra("notification_id");

        Utility.debugger("jvs update notification id........."+notificationId);

        FetchReadNotificationService mFetchNotificationService = new FetchReadNotificationService();

        // If getData or getUser returns null, the NullPointerException is thrown while the
        // arguments are built, so the catch prints it and no request is made.
        try {
            serverResponseVO = mFetchNotificationService.readNotification(
                    UpdateNotificationStatus.this,
                    AllURL.NEW_CRM1_URL
                            + Tags.UpdateNotificationWebservice,
                    mGetLoginData.getData().getUser().getQes_app_user_id(),
                    notificationId);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
