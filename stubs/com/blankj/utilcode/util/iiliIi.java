// Stand-in for a blankj utility (see Utils) whose one caller only turns its answer into text:
// it answers the Application.
package com.blankj.utilcode.util;

public final class iiliIi {

    public static Object lLLiIl() {
        return Utils.getApp();
    }
}
