/*
 * Shows a rate-the-app dialog each time app_launched is called, unless a stored flag says the user
 * already chose to rate. That flag, kept in a private preference file, is the only state.
 */
package com.fendano.OJASOnline.comman.utils.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import com.fendano.OJASOnline.comman.utils.Tags;
import com.fendano.OJASOnline.comman.utils.Utility;

/**
 * Rate-app prompt: asks the user to rate the app on the Play Store until the user has done so.
 */
public class RateUs {

    private static final String SHARED_PREFRENCE_RATE_US = "SHARED_PREFRENCE_RATE_US";
    private static final String RATED = "rated";

    public static void app_launched(final Context context, String title, String message, String rateNow, String later) {
        final SharedPreferences mSharedPreferencesRateUs = context.getSharedPreferences(SHARED_PREFRENCE_RATE_US,
                Context.MODE_PRIVATE);
        // Once the flag is set, the dialog never appears again.
        if (mSharedPreferencesRateUs.getBoolean(RATED, false)) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(rateNow, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag is committed before the store page opens, so the prompt stops even when
                // no app can open the link.
                mSharedPreferencesRateUs.edit().putBoolean(RATED, true).commit();
                dialog.dismiss();
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + Tags.PACKAGENAME));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Utility.debugger("jvs rate app, no store app..." + e.getMessage());
                }
            }
        });
        builder.setNegativeButton(later, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Later only closes the dialog and stores nothing, so the next call asks again.
                dialog.dismiss();
            }
        });
        builder.show();
    }
}
