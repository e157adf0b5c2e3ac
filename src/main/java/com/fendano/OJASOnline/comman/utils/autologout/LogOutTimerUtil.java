package com.fendano.OJASOnline.comman.utils.autologout;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;

import java.util.List;

/**
 * Auto logout: calls the listener back once the app has been idle for Tags.LOGOUT_TIMING ms.
 * Each start (e.g. on a user interaction) restarts the idle time.
 */
public class LogOutTimerUtil {

    public interface LogOutListener {
        void doLogout();
    }

    /**
     * Shared by every caller, so there is one pending timer per process. Changes made in
     * startLogoutTimer are synchronized; the runnable runs on the main thread outside that lock.
     */
    private static Handler mHandler;
    private static Runnable mRunnableLogout;
    private static boolean mLogoutPending;

    public static synchronized void startLogoutTimer(final Context context, final LogOutListener logOutListener) {
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        // A logout that fell due in the background fires on the first start back in front, instead
        // of restarting the timer.
        if (mLogoutPending && isAppInForeground(context)) {
            mLogoutPending = false;
            if (mRunnableLogout != null) {
                mHandler.removeCallbacks(mRunnableLogout);
                mRunnableLogout = null;
            }
            Utility.debugger("jvs auto logout...");
            logOutListener.doLogout();
            return;
        }
        // Only one timer stays queued, and each start pushes the logout a full LOGOUT_TIMING from
        // now.
        if (mRunnableLogout != null) {
            mHandler.removeCallbacks(mRunnableLogout);
        }
        mRunnableLogout = new Runnable() {
            @Override
            public void run() {
                mRunnableLogout = null;
                // The logout shows a screen, so it is done only while the app is in front;
                // otherwise it is kept pending until the next start in front
                if (isAppInForeground(context)) {
                    mLogoutPending = false;
                    Utility.debugger("jvs auto logout...");
                    logOutListener.doLogout();
                } else {
                    mLogoutPending = true;
                }
            }
        };
        mHandler.postDelayed(mRunnableLogout, Tags.LOGOUT_TIMING);
    }

    private static boolean isAppInForeground(Context context) {
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = mActivityManager.getRunningAppProcesses();
        // A null process list counts as background, which keeps the logout pending.
        if (appProcesses == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            // Only the process named exactly as the package counts.
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && appProcess.processName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
