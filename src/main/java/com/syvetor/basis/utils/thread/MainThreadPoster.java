package com.syvetor.basis.utils.thread;

import android.os.Handler;
import android.os.Looper;

/** Runs work on the main thread. */
public final class MainThreadPoster {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void post(Runnable runnable) {
        HANDLER.post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    /** Posts the work, ahead of all other waiting work when {@code atFront} is set. */
    public static void postWithFlag(Runnable runnable, boolean atFront) {
        if (atFront) {
            HANDLER.postAtFrontOfQueue(runnable);
        } else {
            HANDLER.post(runnable);
        }
    }
}
