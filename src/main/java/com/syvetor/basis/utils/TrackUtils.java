package com.syvetor.basis.utils;

import com.sensorsdata.analytics.android.sdk.AnalyticsEvents;

import org.json.JSONObject;

/** Hands the app's events to the analytics service. */
public final class TrackUtils {

    public static void trackEvent(String eventName, JSONObject properties) {
        AnalyticsEvents.track(eventName, properties);
    }
}
