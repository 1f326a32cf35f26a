package com.syvetor.yyw.utils

import android.app.Activity
import com.blankj.utilcode.util.ActivityUtils
import com.syvetor.basis.callback.ResultCallback
import com.syvetor.basis.utils.thread.MainThreadPoster

object StartupHelper {

    /** A cold start: no page of the app is open but this one. */
    fun checkColdStart(activity: Activity): Boolean = ActivityUtils.getActivityList().all { it === activity }

    /**
     * Answers once the app has started: the Application sets everything going before any page is
     * created, so that is on the main thread's next turn, cold start or not.
     */
    fun awaitStartup(isColdStart: Boolean, callback: ResultCallback<Boolean>) {
        MainThreadPoster.post { callback.onResult(true) }
    }
}
