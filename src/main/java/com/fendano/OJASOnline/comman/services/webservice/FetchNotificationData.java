package com.fendano.OJASOnline.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;

import com.fendano.OJASOnline.R;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetNotificationData;
import com.fendano.OJASOnline.comman.utils.Utility;

/**
 * IntentService runs onHandleIntent on a worker thread, one intent at a time, so the blocking
 * network fetch below does not run on the main thread.
 */
public class FetchNotificationData extends IntentService {
    private GetLoginData mGetLoginData;
    private PostParseGet mPostParseGet;
    private GetNotificationData mGetNotificationData;
    public FetchNotificationData()
    {
        // This name is used for the worker thread.
        super(FetchNotificationData.class.getName());
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        this.mPostParseGet = new PostParseGet(this);
        this.mGetLoginData = new GetLoginData();
        this.mGetNotificationData = new GetNotificationData();
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // The stored user is read again for each intent. With no user, nothing is fetched or
        // broadcast.
        this.mGetLoginData = this.mPostParseGet.getUserDataObj(this);
        if ((this.mGetLoginData != null) && (this.mGetLoginData.getData().getUser().getQes_app_user_id() != null))
        {
            this.mGetNotificationData = new FetchNotificationListService().listNotification(this, this.mGetLoginData.getData().getUser().getQes_app_user_id());
            Intent countIntent = new Intent();
            // The broadcast is sent only for a non-empty list. An empty, null or failed fetch
            // sends nothing, not even a zero count.
            if ((this.mGetNotificationData != null) && (this.mGetNotificationData.getData() != null) && (this.mGetNotificationData.getData().getDetails() != null) && (this.mGetNotificationData.getData().getDetails().size() > 0))
            {
                // count unread notifications
                int i = 0;
                for (int j = 0; j < this.mGetNotificationData.getData().getDetails().size(); j++)
                {
                    // Only is_read equal to "0", ignoring case, counts as unread. For example,
                    // values "0", "1", "0" give 2.
                    if (((GetNotificationData.NotificationDetail)this.mGetNotificationData.getData().getDetails().get(j)).getIs_read().equalsIgnoreCase("0")) {
                        i += 1;
                    }
                }
                Utility.debugger("jvs notification count in service......." + i);
                // The extra key and the action come from string resources, so receivers must
                // filter on the same resources.
                countIntent.putExtra(getString(R.string.notification_count), i);
                countIntent.setAction(getString(R.string.notification_action));
                sendBroadcast(countIntent);
            }
        }
    }
}
