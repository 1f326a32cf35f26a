package com.syvetor.yyw.config;

import com.syvetor.basis.callback.ResultCallback;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.yyw.deskcomponent.DeskComponentChecker;

/** The state of the app's home-screen (desk) components. */
public final class DeskConfigManager {
    private static final DeskConfigManager INSTANCE = new DeskConfigManager();

    public static DeskConfigManager getInstance() {
        return INSTANCE;
    }

    /** Answers whether a widget of the app is on the home screen. */
    public void queryDeskStatus(ResultCallback<Boolean> callback) {
        callback.onResult(DeskComponentChecker.Companion.isAdded(AppContextProvider.getContext()));
    }
}
