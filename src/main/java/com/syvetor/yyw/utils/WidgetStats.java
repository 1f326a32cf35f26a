package com.syvetor.yyw.utils;

import com.syvetor.basis.utils.TrackUtils;

import org.json.JSONObject;

/** Counts the widget's clicks through the app's event tracking. */
public final class WidgetStats {

    public static void record() {
        TrackUtils.trackEvent("widget_click", new JSONObject());
    }
}
