package com.syvetor.vipgift;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.syvetor.basis.utils.AppContextProvider;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextProvider.init(this);
        Utils.init(this);
    }
}
