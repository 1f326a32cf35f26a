package com.syvetor.yyw.notification2;

import com.syvetor.yyw.service.HBService;

/** While the wallpaper is seen (the home screen is up), the persistent notification is kept showing. */
public final class WallpaperNotifier {

    public static void onVisibilityChanged(boolean visible) {
        if (visible) {
            HBService.startServiceIfNotRunning();
        }
    }
}
