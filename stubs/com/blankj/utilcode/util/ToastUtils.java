// Stand-in for blankj's ToastUtils (see Utils).
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ToastUtils {

    /** Shows a short toast. */
    public static void showShort(CharSequence text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
