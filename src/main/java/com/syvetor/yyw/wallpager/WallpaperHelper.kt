package com.syvetor.yyw.wallpager

import android.app.Activity
import android.content.Context
import com.syvetor.basis.utils.AppContextProvider
import com.syvetor.basis.utils.LiveWallpaper
import com.syvetor.yyw.event.wallpaper.RejectWallpaperEvent
import org.greenrobot.eventbus.EventBus

/** Sets Live1WallpaperService as the live wallpaper. */
class WallpaperHelper {

    companion object Checker {
        fun isLiveWallpaperSet(context: Context): Boolean =
            LiveWallpaper.isSet(context, Live1WallpaperService::class.java)

        /**
         * Runs [whenAlreadySet] and closes [activity] when it is the wallpaper,
         * else asks the system to set it and runs [whenAsked].
         */
        fun requestSetLiveWallpaper(activity: Activity, requestCode: Int, whenAlreadySet: Runnable, whenAsked: Runnable) {
            if (isLiveWallpaperSet(activity)) {
                whenAlreadySet.run()
                activity.finish()
            } else {
                LiveWallpaper.requestSet(activity, requestCode, Live1WallpaperService::class.java)
                whenAsked.run()
            }
        }

        /** The app came back through its pass-through page: without the wallpaper set, the user declined it. */
        fun onTransparentLaunch() {
            if (!isLiveWallpaperSet(AppContextProvider.getContext())) {
                EventBus.getDefault().post(RejectWallpaperEvent())
            }
        }
    }
}
