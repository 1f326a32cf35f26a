package com.syvetor.yyw.manger;

import com.syvetor.yyw.ad.KpAdLauncher;
import com.syvetor.yyw.utils.PageRouter;

/** Carries the app's start on to its main page. */
public final class YYWStartFlowManager {

    public static final class Holder {
        private static final YYWStartFlowManager INSTANCE = new YYWStartFlowManager();

        public static YYWStartFlowManager get() {
            return INSTANCE;
        }
    }

    /** Opens the main page, showing the splash ad first when asked. */
    public void startFlowShowKp(boolean showKp) {
        if (showKp) {
            KpAdLauncher.show();
        }
        PageRouter.INSTANCE.openHome(false, false);
    }
}
