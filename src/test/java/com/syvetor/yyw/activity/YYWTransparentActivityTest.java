/*
 * Checks that a YYWTransparentActivity whose route type does not match stores the type, finishes,
 * and posts nothing on EventBus. A Recorder registered on the default bus around the page's setup
 * catches any event posted meanwhile.
 */
package com.syvetor.yyw.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syvetor.testing.Recorder;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YYWTransparentActivityTest {

    @Test
    public void injectedTypeThatDoesNotMatchOnlyCloses() {
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        // the type's extra name is a hidden string: empty here
        YYWTransparentActivity page = Robolectric.buildActivity(YYWTransparentActivity.class,
                new Intent().putExtra("", "wallpaper")).setup().get();
        // Unregistered before the asserts, so the static default bus keeps no reference to the
        // recorder after this test.
        EventBus.getDefault().unregister(recorder);
        // The page keeps the type exactly as passed in the extra.
        assertEquals("wallpaper", page.routeType);
        assertTrue(page.isFinishing());
        assertTrue(recorder.events.isEmpty());
    }
}
