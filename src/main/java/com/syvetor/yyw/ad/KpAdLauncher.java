package com.syvetor.yyw.ad;

/** The splash ad. Ad SDKs are no part of this build, so there is never an ad to show. */
public final class KpAdLauncher {

    public static void show() {
    }
}
