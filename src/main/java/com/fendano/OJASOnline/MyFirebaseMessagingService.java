package com.fendano.OJASOnline;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.widget.RemoteViews;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fendano.OJASOnline.comman.services.gsonvo.GetLoginData;
import com.fendano.OJASOnline.comman.services.gsonvo.GetNotificationData;
import com.fendano.OJASOnline.comman.services.webservice.PostParseGet;
import com.fendano.OJASOnline.comman.utils.AllURL;
import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;
import com.fendano.OJASOnline.comman.utils.allcommon.CommonClass;
import com.fendano.OJASOnline.controllers.MainActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    PostParseGet mPostParseGet;
    GetLoginData mGetLoginData;
    GetNotificationData mGetNotificationData;
    /**
     * The detail keys are lowercased before lookup, so these constants must stay all lowercase or
     * they will never match.
     */
    public static final String PARAM_NOTIFICATON_ID = "notificationid";
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_CATEGORY_NAME = "category_name";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_IS_WISHLIST = "is_wishlist";
    public static final String PARAM_IS_CART = "is_cart";
    private static ActivityManager mActivityManager;
    String notificationEnabled = "";
    SharedPreferences pushNotificationPrefs;
    SharedPreferences appThemePrefs;
    String crmUrl = "";
    int nextNotificationId = 1111;
    SharedPreferences pushNotificationDataPrefs;
    SharedPreferences.Editor pushNotificationDataEditor;
    private static final String TAG = MyFirebaseMessagingService.class.getSimpleName();
    private Bitmap sml_bitmap, lrg_Bitmap;
    String notificationTitle = "", notificationMessage = "", notificationImageUrl = "";
    static String appPackageName = Tags.PACKAGENAME;
    static Boolean notInForeground = false;

    private void SendNotification_GreaterVersion(Context context, String headingNotify, String message_noti, boolean boolImage) {

        if (Build.VERSION.SDK_INT >= 26) {

            Intent chatIntent = new Intent(context, MainActivity.class);
            chatIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            chatIntent.putExtra("notificationkey", "action");

            PendingIntent resultPendingIntent = null;
            // With request code 0 and no flags, an existing matching PendingIntent is reused as it
            // is.
            resultPendingIntent = PendingIntent.getActivity(context, 0, chatIntent, 0);
            NotificationChannel channel = null;

            // Every notification shares this channel id. Re-creating an existing channel updates
            // its name and description but cannot change its importance, so the channel label
            // follows the latest title.
            channel = new NotificationChannel("SKU_QESAPP", headingNotify, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(message_noti);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            NotificationCompat.Builder mBuilder;

            if (boolImage) {
                mBuilder = new NotificationCompat.Builder(context, "SKU_QESAPP")
                        .setContentTitle(headingNotify)
                        .setContentText(message_noti)
                        .setChannelId("SKU_QESAPP")
                        .setPriority(NotificationCompat.PRIORITY_MAX)
                        .setAutoCancel(true)
                        .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(lrg_Bitmap))
                        .setLargeIcon(getNotificationIcon(context))
                        .setContentIntent(resultPendingIntent);
            } else {
                mBuilder = new NotificationCompat.Builder(context, "SKU_QESAPP")
                        .setContentTitle(headingNotify)
                        .setContentText(message_noti)
                        .setChannelId("SKU_QESAPP")
                        .setAutoCancel(true)
                        .setLargeIcon(lrg_Bitmap)
                        .setContentIntent(resultPendingIntent);
            }


            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mBuilder.setSmallIcon(R.drawable.ic_noti_icon);
                mBuilder.setColor(getResources().getColor(R.color.blue_color));
            } else {
                mBuilder.setSmallIcon(R.drawable.ic_noti_icon);
            }

            NotificationManager notificationManagerGreaterVersion = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManagerGreaterVersion.createNotificationChannel(channel);
            // The fixed id 1 means each new notification on API 26+ replaces the one already
            // shown.
            notificationManagerGreaterVersion.notify(1, mBuilder.build());
        }
    }

    private void SendNotification_OLDVersion(Context context, long when, NotificationManager notificationManagerOLDVersion, String headingNotify, String message, boolean boolImage) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("notificationkey", "action");

        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, 0);
        Notification notification = null;
        if (boolImage) {
            notification = new Notification.Builder(context)
                    .setStyle(new Notification.BigPictureStyle().bigPicture(lrg_Bitmap))
                    .setContentTitle(headingNotify)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_noti_icon)
                    .setColor(getResources().getColor(R.color.blue_color))
                    .setContentIntent(pendingIntent)
                    .build();
        } else {
            notification = new Notification.Builder(context)
                    .setContentTitle(headingNotify)
                    .setContentText(message)
                    .setSmallIcon(R.drawable.ic_noti_icon)
                    .setColor(getResources().getColor(R.color.blue_color))
                    .setPriority(Notification.PRIORITY_MAX)
                    .setContentIntent(pendingIntent)
                    .build();
        }
        // FLAG_AUTO_CANCEL dismisses the notification when it is tapped. DEFAULT_ALL already
        // covers sound, lights and vibration.
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults |= Notification.DEFAULT_ALL;
        notification.defaults |= Notification.DEFAULT_SOUND;
        notification.defaults |= Notification.DEFAULT_LIGHTS;
        notification.defaults |= Notification.DEFAULT_VIBRATE;

        // Ids start at 1111 and grow per instance, so notifications below API 26 stack instead of
        // replacing each other. The counter restarts whenever the service is recreated.
        notificationManagerOLDVersion.notify(nextNotificationId++, notification);

    }

    @RequiresApi(api = Build.VERSION_CODES.N)
  private void generateNotification(Context context, String headingNotify, String message_noti, String notification_img_url) {

        boolean boolImage = false;

        Utility.debugger("jvs noti title firebase..." + headingNotify);
        Utility.debugger("jvs noti message firebase..." + message_noti);
        Utility.debugger("jvs noti Images firebase..." + notification_img_url);
        // Each call downloads the image separately, and either result is null on failure while
        // boolImage is still true.
        if (notification_img_url != null && !notification_img_url.equalsIgnoreCase("")) {
            sml_bitmap = getBitmapfromUrl(notification_img_url);
            lrg_Bitmap = getBitmapfromUrl(notification_img_url);
            boolImage = true;
        } else {
            sml_bitmap = BitmapFactory.decodeResource(context.getResources(), getNotificationIcon());
            lrg_Bitmap = getNotificationIcon(context);
        }

        // A missing, empty or literal "null" title is replaced by the app name.
        boolean checkNull = false;
        if (headingNotify != null) {
            if (headingNotify.equalsIgnoreCase("")) {
                headingNotify = getString(R.string.app_name);
            }
        }
        if (headingNotify != null) {
            if (!headingNotify.equalsIgnoreCase("null")) {
                checkNull = true;
            }
        }
        if (checkNull == false) {
            headingNotify = getString(R.string.app_name);
        }
        // A null message is shown as the text "null".
        if (message_noti == null) {
            message_noti = "null";
        }

        String CHANNEL_ID = context.getString(R.string.app_name);

        long when = System.currentTimeMillis();
        Random rand = new Random();
        int randomNumer = rand.nextInt(8999);
        RemoteViews collapsedView = new RemoteViews(context.getPackageName(), R.layout.row_remoteview);
        collapsedView.setImageViewResource(R.id.row_chat_relative_image, getNotificationIcon());
        collapsedView.setTextViewText(R.id.row_chat_textview_title, headingNotify);
        collapsedView.setTextViewText(R.id.row_chat_textview_desc, message_noti);

        NotificationManager notificationManagerOLDVersion = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (getRunningPackage(context)) {
            Utility.debugger("jvs noti 1st...");
            if (Build.VERSION.SDK_INT >= 26) {
                SendNotification_GreaterVersion(context, headingNotify, message_noti, boolImage);
            } else {
                Utility.debugger("jvs noti 3rd...");
                SendNotification_OLDVersion(context, when, notificationManagerOLDVersion, headingNotify, message_noti, boolImage);
            }
        } else {
            Utility.debugger("jvs noti 2nd...");
            if (Build.VERSION.SDK_INT >= 26) {
                SendNotification_GreaterVersion(context, headingNotify, message_noti, boolImage);
            } else {
                Utility.debugger("jvs noti 4st...");
                SendNotification_OLDVersion(context, when, notificationManagerOLDVersion, headingNotify, message_noti, boolImage);
            }
        }
    }

    // Returns true when the app is not the top task.
    public static Boolean getRunningPackage(Context mContext) {
        mActivityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskInfo = mActivityManager.getRunningTasks(1);
        for (int i = 0; i < taskInfo.size(); i++) {
            ActivityManager.RunningTaskInfo info = taskInfo.get(i);
            notInForeground = appPackageName.equalsIgnoreCase(info.topActivity.getPackageName()) ? false : true;
        }
        return notInForeground;
    }

    /**
     * This blocks on network I/O and returns null on any failure. FirebaseMessagingService
     * delivers messages off the main thread, which is what makes the call possible here.
     */
    public Bitmap getBitmapfromUrl(String imageUrl) {
        try {
            URL url = new URL(imageUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(input);
            return bitmap;

        } catch (Exception e) {
            e.printStackTrace();
            return null;

        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mPostParseGet = new PostParseGet(this);
        mGetLoginData = new GetLoginData();
        mGetNotificationData = new GetNotificationData();
        pushNotificationPrefs = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION, MODE_PRIVATE);
        // The flag is read once per service instance, so a change to the preference is only seen
        // after the service is created again.
        notificationEnabled = pushNotificationPrefs.getString(Tags.PUSH_NOTIFICATION_KEY, "");

        appThemePrefs = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_THEME, MODE_PRIVATE);
        if (appThemePrefs != null) {
            crmUrl = appThemePrefs.getString(Tags.CRMURL, "");
        }
        // This copies the stored URL into a static field on every service creation. When nothing
        // is stored, the field is set to an empty string.
        AllURL.NEW_CRM1_URL = crmUrl;

        pushNotificationDataPrefs = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, MODE_PRIVATE);
        pushNotificationDataEditor = pushNotificationDataPrefs.edit();
        mGetLoginData = mPostParseGet.getUserDataObj(MyFirebaseMessagingService.this);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (remoteMessage == null) return;
        Utility.debugger("jvs data body3..: " + remoteMessage.getData().toString());
        String notification_data = remoteMessage.getData().toString();

        notificationTitle = remoteMessage.getData().get("title");
        notificationMessage = remoteMessage.getData().get("message");

        // These static fields are overwritten on every incoming message, before the payload is
        // parsed.
        Tags.SUPPLIER_ID = CommonClass.getNotificationParametr("Supplier_id", getApplicationContext());
        Tags.AUTHKEY = CommonClass.getNotificationParametr("Authkey", getApplicationContext());

        try {
            // The "detail" entry is a JSON string. Copying it with lowercased keys lets the sender
            // use any casing, for example "NotificationId" is found as "notificationid".
            JSONObject rawJson = new JSONObject(remoteMessage.getData().get("detail"));
            JSONObject json = new JSONObject();
            Iterator<String> detailKeys = rawJson.keys();
            while (detailKeys.hasNext()) {
                String detailKey = detailKeys.next();
                json.put(detailKey.toLowerCase(), rawJson.get(detailKey));
            }
            // Each of these five keys is required. If any one is missing, getString throws, the
            // catch skips the remaining puts and the commit, and nothing from this message is
            // stored.
            pushNotificationDataEditor.putString("notification_id", json.getString(PARAM_NOTIFICATON_ID));
            pushNotificationDataEditor.putString("notification_cat_id", json.getString(PARAM_CATEGORY_ID));
            pushNotificationDataEditor.putString("notification_cat_name", json.getString(PARAM_CATEGORY_NAME));
            pushNotificationDataEditor.putString("notification_prod_id", json.getString(PARAM_PRODUCT_ID));
            pushNotificationDataEditor.putString("notification_sku", json.getString(PARAM_SKU));
            // The wishlist and cart flags are optional. When they are absent, the values stored by
            // an earlier message stay in the preferences.
            if (json.has(PARAM_IS_WISHLIST)) {
                pushNotificationDataEditor.putString("notification_wishlist", json.getString(PARAM_IS_WISHLIST));
            }
            if (json.has(PARAM_IS_CART)) {
                pushNotificationDataEditor.putString("notification_cart", json.getString(PARAM_IS_CART));
            }
            notificationImageUrl = json.getString("image");
            System.out.println("jvs img url ---->"+notificationImageUrl);
            // Everything is written in one commit, so the stored values for a message either all
            // land or none do.
            pushNotificationDataEditor.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Intent pushIntent = new Intent();

        // Unread means a detail whose is_read equals "0", ignoring case. With non-null data but an
        // empty detail list, no broadcast is sent at all.
        if (mGetNotificationData != null && mGetNotificationData.getData() != null) {
            if (mGetNotificationData.getData().getDetails() != null && mGetNotificationData.getData().getDetails().size() > 0) {
                int unReadNotificationCount = 0;
                for (int i = 0; i < mGetNotificationData.getData().getDetails().size(); i++) {
                    if (mGetNotificationData.getData().getDetails().get(i).getIs_read().equalsIgnoreCase("0")) {
                        unReadNotificationCount = unReadNotificationCount + 1;
                    }
                }
                pushIntent.putExtra(getString(R.string.notification_count), unReadNotificationCount);
                pushIntent.setAction(getString(R.string.notification_action));
                sendBroadcast(pushIntent);


                // A fresh Intent is used so the second broadcast does not carry the count extra or
                // action of the first.
                pushIntent = new Intent();
                pushIntent.setAction("com.action.updatelist");
                pushIntent.putExtra("com.action.updatelistdata", mGetNotificationData);
                sendBroadcast(pushIntent);

            }
        } else {
            pushIntent.putExtra(getString(R.string.notification_count), 0);
            pushIntent.setAction(getString(R.string.notification_action));
            sendBroadcast(pushIntent);

        }


        Utility.debugger("jvs noti flag...." + notificationEnabled);

        // A notification is shown only when the stored flag is "Y", ignoring case. An empty or
        // unset flag suppresses it.
        if (!notificationEnabled.equalsIgnoreCase("")) {
            if (notificationEnabled.equalsIgnoreCase("Y")) {
                generateNotification(MyFirebaseMessagingService.this, notificationTitle, notificationMessage, notificationImageUrl);
            }
        }

    }

    /**
     * This returns the launcher bitmap used as the large icon, and it does so on every API level.
     */
    public Bitmap getNotificationIcon(Context context) {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        if (useWhiteIcon) {
            Bitmap mBitmap_large = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            return mBitmap_large;
        } else {
            Bitmap mBitmap_large = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
            return mBitmap_large;
        }
    }

    /**
     * This returns a resource id for the small icon: ic_test_image on Lollipop and later, the
     * launcher mipmap before that.
     */
    public int getNotificationIcon() {
        boolean useWhiteIcon = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
        if (useWhiteIcon) {
            return R.drawable.ic_test_image;
        } else {
            return R.mipmap.ic_launcher;
        }
    }

}
