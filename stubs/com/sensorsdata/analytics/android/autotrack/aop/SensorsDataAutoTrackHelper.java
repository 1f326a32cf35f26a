// Stand-in for the analytics SDK's click tracker (not served by Maven Central; the real one reports to
// the analytics server): it reports nothing.
package com.sensorsdata.analytics.android.autotrack.aop;

import android.view.View;

public class SensorsDataAutoTrackHelper {

    public static void trackViewOnClick(View view) {
    }
}
