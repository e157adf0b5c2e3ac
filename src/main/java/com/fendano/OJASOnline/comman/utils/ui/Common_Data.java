package com.fendano.OJASOnline.comman.utils.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.io.File;

/**
 * App data: the folder the app keeps its files in, and the installed version.
 */
public class Common_Data {

    /*
     * The app's data folder; callers add Tags.FOLDERPATH + app name + sub folder
     */
    public static File Filedata(Context context) {
        return context.getFilesDir();
    }

    /*
     * Installed app version name, e.g. "1.0"
     */
    public static String GetVersionInfo(Context context) {
        try {
            PackageInfo mPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return mPackageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
