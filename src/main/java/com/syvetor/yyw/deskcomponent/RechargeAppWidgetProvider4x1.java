/*
 * Builds the 4x1 widget from the base helper and picks the button background from
 * WidgetStateManager's flag, so a refresh after the flag changes redraws every placed copy.
 */
package com.syvetor.yyw.deskcomponent;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.widget.RemoteViews;

import com.syvetor.yyw.R;
import com.syvetor.yyw.manager.WidgetStateManager;

/** The 4x1 home-screen widget: one button, shown pressed while its click is being handled. */
public class RechargeAppWidgetProvider4x1 extends BaseAppWidgetProvider {

    /** Updates every instance of the widget. */
    public static void refresh(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        // A new provider instance exists only to call views(context); when no widget is placed the
        // id array is empty and nothing is updated.
        manager.updateAppWidget(manager.getAppWidgetIds(new ComponentName(context, RechargeAppWidgetProvider4x1.class)),
                new RechargeAppWidgetProvider4x1().views(context));
    }

    @Override
    protected RemoteViews views(Context context) {
        RemoteViews views = views(context, R.layout.hh_yyw_widget_4x1, R.id.hh_yyw_widget_button);
        // The flag is read when the views are built, so the button changes only on the next
        // refresh or onUpdate.
        views.setInt(R.id.hh_yyw_widget_button, "setBackgroundResource", WidgetStateManager.isShowing()
                ? R.drawable.gz_btn_primary_pressed : R.drawable.gz_btn_primary_normal);
        return views;
    }
}
