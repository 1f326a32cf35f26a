package com.syvetor.yyw.deskcomponent

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

class DeskComponentChecker {

    companion object {
        /** Whether a widget of the app is on the home screen. */
        fun isAdded(context: Context): Boolean = AppWidgetManager.getInstance(context)
            .getAppWidgetIds(ComponentName(context, RechargeAppWidgetProvider4x1::class.java)).isNotEmpty()
    }
}
