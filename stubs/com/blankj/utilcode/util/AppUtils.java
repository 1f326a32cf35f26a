// Stand-in for blankj's AppUtils (see Utils).
package com.blankj.utilcode.util;

import android.content.pm.PackageManager;

public final class AppUtils {

    /** This app's package name. */
    public static String getAppPackageName() {
        return Utils.getApp().getPackageName();
    }

    /** Whether the app with that package name is installed. */
    public static boolean isAppInstalled(String packageName) {
        try {
            Utils.getApp().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
