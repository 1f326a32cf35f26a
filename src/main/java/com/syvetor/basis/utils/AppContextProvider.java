package com.syvetor.basis.utils;

import android.content.Context;

/** The Application's context, set by the Application class at start. */
public final class AppContextProvider {
    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
