/*
 * Supplies one shared Kotlin Function0 whose invoke calls WallpaperHost$Controller.access$6600 and
 * returns null.
 */
package com.syvetor.yyw.wallpager;

import kotlin.jvm.functions.Function0;

public final class WallpaperInitAction implements Function0 {
    public static final WallpaperInitAction INSTANCE = new WallpaperInitAction();

    private WallpaperInitAction() {}

    @Override
    public final Object invoke() {
        WallpaperHost$Controller.access$6600();
        return null;
    }
}
