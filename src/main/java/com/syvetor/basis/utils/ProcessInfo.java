/*
 * Reads the app's version name from its own package info, through the application context that
 * AppContextProvider.init must have set.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ProcessInfo {
    private static final ProcessInfo INSTANCE = new ProcessInfo();

    public static ProcessInfo getInstance() {
        return INSTANCE;
    }

    /** The app's version name. */
    public String getAppVersion() {
        Context context = AppContextProvider.getContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the version name falls back to an empty string.
            return "";
        }
    }
}
