package com.syvetor.basis.base.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

/** A see-through page (give it a translucent theme in the manifest) with an optional layout. */
public abstract class BaseTransparentActivity extends BaseActivity {

    /** The page's layout, 0 for none. */
    protected abstract int layoutResID();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (layoutResID() != 0) {
            setContentView(layoutResID());
        }
        initView();
    }
}
