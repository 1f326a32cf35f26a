package com.syvetor.yyw.notification2;

import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.KeyValueStore;

/** Keeps whether the home-screen widget has been used. */
public final class WidgetFlag {

    public static void set(boolean used) {
        KeyValueStore.getInstance(AppContextProvider.getContext()).putBoolean("widget_used", used).apply();
    }
}
