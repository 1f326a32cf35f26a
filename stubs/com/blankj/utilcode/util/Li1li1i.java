// Stand-in for blankj's ActivityUtils (see Utils): the app's activities.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class Li1li1i {

    /** The top activity, null when there is none. */
    public static Activity L1Li1() {
        return Utils.topActivity();
    }

    /** The activities, oldest first. */
    public static List<Activity> lii1iILl() {
        return new ArrayList<>(Utils.ACTIVITIES);
    }

    /** Finishes the activities of that class. */
    public static void lLL1liIIIl(Class<? extends Activity> clz) {
        for (Activity activity : Utils.ACTIVITIES) {
            if (activity.getClass() == clz) {
                activity.finish();
            }
        }
    }
}
