package com.syvetor.basis.utils;

import android.content.Context;
import android.content.Intent;

public final class AppLauncher {

    /** Starts the launch activity of the app with that package name, if it has one. */
    public static void startApp(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
