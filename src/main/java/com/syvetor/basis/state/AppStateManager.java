/*
 * Tracks whether the app is in the foreground by counting started activities through the lifecycle
 * callbacks. start creates the instance and registers it, and must run before getInstance, which
 * returns null until then.
 */
package com.syvetor.basis.state;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Whether the app is in the foreground: one of its pages is started. Started by the Application. */
public final class AppStateManager implements Application.ActivityLifecycleCallbacks {
    private static AppStateManager instance;
    /**
     * Each start raises this count and each stop lowers it, so moving from one page to another
     * keeps it above zero: the new page starts (2) before the old one stops (1).
     */
    private int startedPages;

    public static void start(Application application) {
        instance = new AppStateManager();
        application.registerActivityLifecycleCallbacks(instance);
    }

    public static AppStateManager getInstance() {
        return instance;
    }

    public boolean isActive() {
        return startedPages > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedPages++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedPages--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
