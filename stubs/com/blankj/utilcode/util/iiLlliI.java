// Stand-in for blankj's screen utilities (see Utils): the screen's size in pixels.
package com.blankj.utilcode.util;

public final class iiLlliI {

    /** The screen width. */
    public static int LLiL1lLL() {
        return Utils.getApp().getResources().getDisplayMetrics().widthPixels;
    }

    /** The screen height. */
    public static int lLL1liIIIl() {
        return Utils.getApp().getResources().getDisplayMetrics().heightPixels;
    }
}
