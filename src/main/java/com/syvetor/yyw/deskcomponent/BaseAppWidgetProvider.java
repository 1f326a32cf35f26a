/*
 * Subclasses supply their RemoteViews through views(Context), usually built with the static
 * helper. Each onUpdate pushes that one set of views to every widget id the system passes in. The
 * helper wires the chosen view's click to start WidgetPolytechnicActivity with
 * ACTION_WIDGET_CLICK.
 */
package com.syvetor.yyw.deskcomponent;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/** A home-screen widget whose click opens WidgetPolytechnicActivity with {@link #ACTION_WIDGET_CLICK}. */
public abstract class BaseAppWidgetProvider extends AppWidgetProvider {
    public static final String ACTION_WIDGET_CLICK = "com.syvetor.yyw.action.WIDGET_CLICK";

    /** The widget's views, with its click set on the view of that id. */
    static RemoteViews views(Context context, int layoutId, int clickViewId) {
        RemoteViews views = new RemoteViews(context.getPackageName(), layoutId);
        Intent click = new Intent(ACTION_WIDGET_CLICK).setClass(context, WidgetPolytechnicActivity.class);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one matching
        // PendingIntent rather than add new ones, and FLAG_IMMUTABLE keeps the host from altering
        // the intent.
        views.setOnClickPendingIntent(clickViewId, PendingIntent.getActivity(context, 0, click,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        return views;
    }

    protected abstract RemoteViews views(Context context);

    @Override
    public void onUpdate(Context context, AppWidgetManager manager, int[] appWidgetIds) {
        manager.updateAppWidget(appWidgetIds, views(context));
    }
}
