package com.obvitec.wefunbbs.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class Version {

    /**
     * The installed versionName, e.g. "1.1.0"; "" when the package can't be read.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
