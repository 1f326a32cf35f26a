package com.syvetor.basis.utils;

import android.content.pm.ApplicationInfo;

public final class DebugConfig {

    /** Whether this is a debuggable build. */
    public static boolean isDebug() {
        return (AppContextProvider.getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
