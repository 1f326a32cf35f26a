// Stand-in for blankj's ScreenUtils (see Utils): the screen's size in pixels.
package com.blankj.utilcode.util;

public final class ScreenUtils {

    /** The screen width. */
    public static int getScreenWidth() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen height. */
    public static int getScreenHeight() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }
}
