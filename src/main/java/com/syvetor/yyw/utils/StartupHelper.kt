package com.syvetor.yyw.utils

import android.app.Activity
import com.blankj.utilcode.util.Li1li1i

object StartupHelper {

    /** A cold start: no page of the app is open but this one. */
    fun checkColdStart(activity: Activity): Boolean = Li1li1i.lii1iILl().all { it === activity }
}
