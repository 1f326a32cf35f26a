package com.syvetor.yyw.task

import com.syvetor.basis.utils.TrackUtils
import org.json.JSONObject

/** The user's tasks; a done task is reported through the app's event tracking. */
object TaskCenter {

    val reporter = Reporter()

    class Reporter {
        fun report(taskId: Int) {
            TrackUtils.trackEvent("task_done", JSONObject().put("task", taskId))
        }
    }
}
