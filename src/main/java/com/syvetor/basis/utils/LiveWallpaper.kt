package com.syvetor.basis.utils

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** Asks the system to set one of the app's wallpaper services, and tells whether it is the current one. */
object LiveWallpaper {

    @JvmStatic
    fun isSet(context: Context, service: Class<*>): Boolean {
        return WallpaperManager.getInstance(context).wallpaperInfo?.component == ComponentName(context, service)
    }

    @JvmStatic
    fun requestSet(activity: Activity, requestCode: Int, service: Class<*>) {
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
            .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(activity, service))
        activity.startActivityForResult(intent, requestCode)
    }
}
