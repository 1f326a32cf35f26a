/*
 * Sends a permission answer to the analytics tracker as an event named after the permission, with
 * a single granted property.
 */
package com.syvetor.basis.statistics;

import com.syvetor.basis.utils.TrackUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Reports whether the user granted a permission. */
public final class PermissionStatistics {

    public static void reportPhoneStatePermission(boolean granted) {
        report("permission_phone_state", granted);
    }

    public static void reportStoragePermission(boolean granted) {
        report("permission_storage", granted);
    }

    private static void report(String event, boolean granted) {
        try {
            // For example, storage being granted sends the event permission_storage with granted
            // set to true.
            TrackUtils.trackEvent(event, new JSONObject().put("granted", granted));
        } catch (JSONException ignored) {
            // a boolean value always fits
        }
    }
}
