// Stand-in for blankj's ActivityUtils (see Utils): the app's activities; starts an activity from the top one,
// else from the app.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class ActivityUtils {

    /** The top activity, null when there is none. */
    public static Activity getTopActivity() {
        return Utils.topActivity();
    }

    /** The activities, oldest first. */
    public static List<Activity> getActivityList() {
        return new ArrayList<>(Utils.ACTIVITIES);
    }

    /** Finishes the activities of that class. */
    public static void finishActivity(Class<? extends Activity> clz) {
        for (Activity activity : Utils.ACTIVITIES) {
            if (activity.getClass() == clz) {
                activity.finish();
            }
        }
    }

    public static void startActivity(Class<? extends Activity> clz) {
        Activity top = Utils.topActivity();
        Context context = top != null ? top : Utils.getApp();
        Intent intent = new Intent(context, clz);
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
