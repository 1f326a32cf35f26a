package com.syvetor.yyw.manger;

import android.text.TextUtils;

import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.yyw.activity.ShowSplashScreenActivity;

public final class ShortcutActionManager {
    private static final ShortcutActionManager INSTANCE = new ShortcutActionManager();

    public static ShortcutActionManager getInstance() {
        return INSTANCE;
    }

    /**
     * Shows the splash and answers when it is released. The scene and app version choose a splash ad;
     * ads are no part of this build, so the plain splash shows.
     */
    public void showSplash(String scene, String version, ResultCallback<Boolean> onRelease) {
        ShowSplashScreenActivity.start(null, () -> onRelease.onResult(true));
    }

    /** Runs a shortcut action for the user: answers whether the user is known. */
    public void verifyAndRun(String action, String userId, ResultCallback<Boolean> callback) {
        callback.onResult(!TextUtils.isEmpty(userId));
    }
}
