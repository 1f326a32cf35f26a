package com.syvetor.yyw.ownerpage;

import com.syvetor.yyw.utils.PageRouter;

/** Opens the app's own page: its main page. */
public final class OwnerPageLauncher {

    public static void launch() {
        PageRouter.INSTANCE.openHome(false, false);
    }
}
