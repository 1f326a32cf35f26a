/*
 * Checks that ShowSplashScreenActivity.start runs a callback once: the first callback is already
 * in the list right after both start calls, while the second, passed with a null activity, runs
 * only after the splash page, which finishes on setup, is paused and resumed.
 */
package com.syvetor.yyw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.syvetor.testing.Launch;
import com.syvetor.vipgift.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShowSplashScreenActivityTest {

    @Test
    public void splashClosesOnResumeAndRunsItsCallbackOnce() throws Exception {
        List<String> calls = new ArrayList<>();
        Activity from = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShowSplashScreenActivity.start(from, () -> calls.add("first"));
        ShowSplashScreenActivity.start(null, () -> calls.add("second"));
        assertEquals(List.of("first"), calls);

        // Discards the first recorded start and builds the splash page from the next one.
        Launch.nextIntent();
        ActivityController<ShowSplashScreenActivity> splash =
                Robolectric.buildActivity(ShowSplashScreenActivity.class, Launch.nextIntent()).setup();
        assertTrue(splash.get().isFinishing());
        // Pausing then resuming drives onResume again, which runs the waiting second callback.
        splash.pause().resume();
        // first does not appear twice, so an already-run callback is not run again.
        assertEquals(List.of("first", "second"), calls);
    }
}
