package com.syvetor.yyw.notification2;

import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.KeyValueStore;

/** How the app was last entered from its shortcuts, notification and widget. */
public final class ShortcutPrefs {
    public static String lastAction;
    public static String launchSource;
    public static String lastEntryType;

    /** Keeps whether the shortcut entries are on. */
    public static void setEnabled(boolean enabled) {
        KeyValueStore.getInstance(AppContextProvider.getContext()).putBoolean("shortcut_enabled", enabled).apply();
    }
}
