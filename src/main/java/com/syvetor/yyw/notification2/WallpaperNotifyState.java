package com.syvetor.yyw.notification2;

import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.basis.utils.KeyValueStore;

/** Keeps whether the app's live wallpaper has been applied. */
public final class WallpaperNotifyState {

    public static void setWallpaperApplied(boolean applied) {
        KeyValueStore.getInstance(AppContextProvider.getContext()).putBoolean("wallpaper_applied", applied).apply();
    }
}
