/*
 * Both methods hand an event name to TrackUtils.trackEvent with either an empty JSONObject or one
 * whose only key is "value", so callers never build JSON.
 */
package com.syvetor.yyw.notification2;

import com.syvetor.basis.utils.TrackUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Tracks the app's flow events. */
public final class EventLogger {

    public static void logEvent(String event) {
        TrackUtils.trackEvent(event, new JSONObject());
    }

    public static void logEventWithValue(String event, String value) {
        try {
            TrackUtils.trackEvent(event, new JSONObject().put("value", value));
        } catch (JSONException e) {
            // a string value always fits
        }
    }
}
