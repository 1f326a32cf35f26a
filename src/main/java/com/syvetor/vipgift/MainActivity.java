/*
 * Launcher page that puts the step main fragment into the window's content area.
 */
package com.syvetor.vipgift;

import android.os.Bundle;

import com.syvetor.basis.base.activity.BaseActivity;
import com.syvetor.step.main.StepMainFragment;

/** The launcher: the step main page. */
public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment itself.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction()
                    .replace(android.R.id.content, StepMainFragment.newInstance())
                    .commit();
        }
    }
}
