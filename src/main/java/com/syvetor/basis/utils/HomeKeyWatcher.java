/*
 * Listens for the close-system-dialogs broadcast and turns its reason extra into listener calls.
 * startWatch registers the receiver and stopWatch unregisters it. The watching flag makes repeated
 * calls do nothing. The listener can be swapped at any time, because it is read afresh as each
 * broadcast arrives.
 */
package com.syvetor.basis.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

/** Tells when the home or recent-apps key is pressed, from the system's close-dialogs broadcast. */
public class HomeKeyWatcher {
    private static final String REASON = "reason";
    private static final String REASON_HOME_KEY = "homekey";
    private static final String REASON_RECENT_APPS = "recentapps";

    private final Context context;
    private OnHomeKeyListener listener;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra(REASON);
            // A broadcast is dropped when no listener is set or it carries no reason. Reasons
            // other than the two keys below are ignored.
            if (listener == null || reason == null) {
                return;
            }
            if (REASON_HOME_KEY.equals(reason)) {
                listener.onHomePressed();
            } else if (REASON_RECENT_APPS.equals(reason)) {
                listener.onRecentAppsPressed();
            }
        }
    };
    /**
     * This flag keeps unregisterReceiver from running on a receiver that was never registered,
     * which the platform rejects with an exception.
     */
    private boolean watching;

    public HomeKeyWatcher(Context context) {
        this.context = context;
    }

    public void setListener(OnHomeKeyListener listener) {
        this.listener = listener;
    }

    public void startWatch() {
        if (watching) {
            return;
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, registering a receiver at runtime takes an explicit export
            // flag.
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
        watching = true;
    }

    public void stopWatch() {
        if (watching) {
            context.unregisterReceiver(receiver);
            watching = false;
        }
    }

    public interface OnHomeKeyListener {
        void onRecentAppsPressed();

        void onHomePressed();
    }
}
