/*
 * Tests WallPagerCheckPermissionActivity.checkPermission, which opens a page that starts the
 * system's live wallpaper chooser for a result and answers through a WallpagerPermissionCallback.
 * One test declines the wallpaper and returns through the transparent pass-through path. The other
 * sets the live wallpaper component before the result arrives, then calls again with the wallpaper
 * already set. The callback records each method's name so that the whole call order can be
 * compared.
 */
package com.syvetor.yyw.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.sensorsdata.analytics.android.sdk.AnalyticsEvents;
import com.syvetor.testing.Launch;
import com.syvetor.yyw.wallpager.Live1WallpaperService;
import com.syvetor.yyw.wallpager.WallpaperHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WallPagerCheckPermissionActivityTest {
    /**
     * A copy-on-write list lets the polling loop read it while callbacks are being added to it.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private final WallPagerCheckPermissionActivity.WallpagerPermissionCallback callback =
            new WallPagerCheckPermissionActivity.WallpagerPermissionCallback() {
                public void onLiveWallpaperSet() { calls.add("set"); }
                public void onPermissionGranted() { calls.add("granted"); }
                public void onPermissionDenied() { calls.add("denied"); }
                public void onResumed() { calls.add("resumed"); }
                public void onCreated() { calls.add("created"); }
                public void onAppStartFlow() { calls.add("startFlow"); }
            };

    @Test
    public void declinedWallpaperGoesOnWithTheStartFlowAndStorageIsReported() throws Exception {
        AnalyticsEvents.tracked().clear();
        // The first argument is true here and false in the other test; only this test expects the
        // two storage events.
        WallPagerCheckPermissionActivity.checkPermission(true, callback);
        Activity page = Launch.next();
        Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, asked.getAction());
        // Advances the main looper by 200 ms so that delayed work has run before the events are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(2, AnalyticsEvents.tracked().size()); // asked for storage, and its answer

        // the user came back through the pass-through page without setting the wallpaper
        WallpaperHelper.Checker.onTransparentLaunch();
        // Polls at most 50 times, each time 100 ms of looper time plus 20 ms of real sleep, until
        // denied appears; the real sleep gives work off the main looper time to finish.
        for (int i = 0; i < 50 && !calls.contains("denied"); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        // The page reports created and resumed, then continues the start flow, and only after that
        // reports denied.
        assertEquals(List.of("created", "resumed", "startFlow", "denied"), calls);
        assertTrue(page.isFinishing());
    }

    @Test
    public void wallpaperSetFromTheSystemAnswersGrantedAndASetOneIsToldAtOnce() throws Exception {
        WallPagerCheckPermissionActivity.checkPermission(false, callback);
        Activity page = Launch.next();
        // Setting a wallpaper component needs SET_WALLPAPER_COMPONENT, so the permission is
        // granted first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.SET_WALLPAPER_COMPONENT");
        WallpaperManager.getInstance(page).setWallpaperComponent(
                new ComponentName(page, Live1WallpaperService.class));
        // The result arrives only after Live1WallpaperService is set, so the page answers granted
        // and then set.
        shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertTrue(page.isFinishing());

        WallPagerCheckPermissionActivity.checkPermission(false, callback);
        Activity again = Launch.next();
        // The second call, with the wallpaper already set, adds only resumed before the page
        // finishes.
        assertEquals(List.of("created", "resumed", "startFlow", "granted", "set", "resumed"), calls);
        assertTrue(again.isFinishing());
    }
}
