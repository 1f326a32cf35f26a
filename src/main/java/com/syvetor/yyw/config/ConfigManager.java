package com.syvetor.yyw.config;

import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.utils.thread.MainThreadPoster;

/**
 * The app's remote settings. No config server is part of this build: the settings are the kept ones
 * (see YYWUserGroupTestManager), which are always ready.
 */
public final class ConfigManager {
    private static final ConfigManager INSTANCE = new ConfigManager();

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    /** Answers on the main thread whether the settings are ready. */
    public void requestConfig(ResultCallback<Boolean> callback) {
        MainThreadPoster.post(() -> callback.onResult(true));
    }
}
