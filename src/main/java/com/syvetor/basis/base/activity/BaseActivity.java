/*
 * Base page whose window, by default, sits under a translucent status bar from creation on. A
 * subclass turns this off by overriding isNeedTranslateBar.
 */
package com.syvetor.basis.base.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;

public class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isNeedTranslateBar()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /** Whether the status bar is translucent over the page. */
    protected boolean isNeedTranslateBar() {
        return true;
    }
}
