/*
 * Hosts a ReviewSurfaceView in the fl_container frame of its layout. The surface view is built in
 * code each time the view is created, made visible and handed its own SurfaceHolder before it is
 * attached to the frame.
 */
package com.syvetor.step.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.iiliIi;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.step.R;
import com.syvetor.vipgift.StringDecoder;
import com.syvetor.wallpager.ReviewSurfaceView;

@Route(path = "/step/main/StepMain1Fragment")
public class StepMain1Fragment extends LayoutBaseFragment {
    @Override
    protected int layoutResID() {
        return R.layout.fragment_step_main_1;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        FrameLayout frameLayout = view.findViewById(R.id.fl_container);


        // A fresh surface view is created for every onViewCreated pass, so a recreated view
        // hierarchy gets its own instance rather than reusing one from a destroyed view.
        ReviewSurfaceView reviewSurfaceView = new ReviewSurfaceView(getContext());
        reviewSurfaceView.setVisible(true);
        reviewSurfaceView.attachHolder(reviewSurfaceView.getHolder());
        frameLayout.addView(reviewSurfaceView);
        StringDecoder.decode(new byte[]{}, new byte[]{});
        iiliIi.lLLiIl().toString();
    }
}
