/*
 * Sets up the shared services at process start: the app context, the utility library, the
 * component registry, foreground tracking, MMKV and the step counter.
 */
package com.syvetor.vipgift;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.state.AppStateManager;
import com.syvetor.basis.utils.AppContextProvider;
import com.syvetor.step.step.StepCounterService;
import com.tencent.mmkv.MMKV;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.init(this);
        Utils.init(this);
        AppComponents.register(this);
        AppStateManager.start(this);
        // MMKV must be initialized before any MmkvProvider.getMmkv call.
        MMKV.initialize(this);
        StepCounterService.Companion.start(this);
    }
}
