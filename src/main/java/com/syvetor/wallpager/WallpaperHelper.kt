/*
 * Companion functions that pass ReviewLiveWallpaperService to LiveWallpaper's isSet and
 * requestSet, handing on the caller's context, activity and request code unchanged.
 */
package com.syvetor.wallpager

import android.app.Activity
import android.content.Context
import com.syvetor.basis.utils.LiveWallpaper

class WallpaperHelper {

    companion object {
        fun isLiveWallpaperSet(context: Context): Boolean =
            LiveWallpaper.isSet(context, ReviewLiveWallpaperService::class.java)

        fun setLiveWallpaper(activity: Activity, requestCode: Int) =
            LiveWallpaper.requestSet(activity, requestCode, ReviewLiveWallpaperService::class.java)
    }
}
