// Stand-in for blankj's ToastUtils (see Utils).
package com.blankj.utilcode.util;

import android.widget.Toast;

public final class ii1lIILL1lL {

    /** Shows a short toast. */
    public static void lIIlI(String text) {
        Toast.makeText(Utils.getApp(), text, Toast.LENGTH_SHORT).show();
    }
}
