/*
 * Base dialog built from a subclass's layout. onCreate hides the title, sets the content, applies
 * the system dialog animation, stretches the window to full width with wrapped height, and then
 * calls initView.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

/** A dialog that shows its layout, opening and closing with a window animation. */
public abstract class AnimationDialog2 extends Dialog {

    public AnimationDialog2(@NonNull Context context) {
        super(context);
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must come before setContentView, because the platform accepts no window features
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(getLayoutId());
        getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initView();
    }
}
