/*
 * A single instance whose one query negates NotificationManager.areNotificationsEnabled for the
 * app context, so true means the app's notifications are switched off.
 */
package com.syvetor.yyw.wallpager;

import android.app.NotificationManager;

import com.syvetor.basis.utils.AppContextProvider;

public final class WallpaperRuntimeState {
    private static final WallpaperRuntimeState INSTANCE = new WallpaperRuntimeState();

    public static WallpaperRuntimeState getInstance() {
        return INSTANCE;
    }

    /** Whether the user turned the app's notifications off. */
    public boolean isNotificationOff() {
        return !AppContextProvider.getContext().getSystemService(NotificationManager.class).areNotificationsEnabled();
    }
}
