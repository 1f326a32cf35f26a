package com.syvetor.step.location.dialog;

import android.content.Context;

/** Asks again for a location permission that was denied. */
public class WeatherAgainPermissionDialog extends WeatherRequestPermissionDialog {

    public WeatherAgainPermissionDialog(Context context, boolean cancelable, Callback callback) {
        super(context, callback);
        setCancelable(cancelable);
    }
}
