/*
 * Drives CanDrawOverlaysPermissionActivity.checkPermission through the overlay settings round
 * trip: the static call opens a page, that page starts the settings screen for a result with the
 * app's package as the intent data, and when the result comes back the page reports through the
 * callback and finishes. The answer follows the overlay setting, not the result code. The test
 * also checks the stored shortcut flag and that a recreated page does not ask a second time.
 */
package com.syvetor.yyw.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.syvetor.basis.utils.KeyValueStore;
import com.syvetor.testing.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CanDrawOverlaysPermissionActivityTest {

    @Test
    public void asksTheOverlaySettingsAndAnswersFromThem() throws Exception {
        List<String> calls = new ArrayList<>();
        CanDrawOverlaysPermissionActivity.OverlayPermissionCallback callback = new CanDrawOverlaysPermissionActivity.OverlayPermissionCallback() {
            public void onPermissionGranted() { calls.add("granted"); }
            public void onPermissionDenied() { calls.add("denied"); }
        };
        // Denied first, then granted, so the callback list must read exactly denied then granted.
        for (boolean allowed : new boolean[]{false, true}) {
            ShadowSettings.setCanDrawOverlays(allowed);
            CanDrawOverlaysPermissionActivity.checkPermission(callback);
            Activity page = Launch.next();
            Intent asked = shadowOf(page).getNextStartedActivityForResult().intent;
            // The intent's data string must equal the bare package name.
            assertEquals(RuntimeEnvironment.getApplication().getPackageName(), asked.getData().toString());
            // RESULT_OK is passed in both rounds; only ShadowSettings.setCanDrawOverlays differs,
            // so the callback must come from the setting.
            shadowOf(page).receiveResult(asked, Activity.RESULT_OK, null);
            assertTrue(page.isFinishing());
        }
        assertEquals(List.of("denied", "granted"), calls);
        // After the granted round, shortcut_enabled is stored as true.
        assertTrue(KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).getBoolean("shortcut_enabled", false));

        // turned while the settings page is open: the page is made anew and does not ask again
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        CanDrawOverlaysPermissionActivity.checkPermission(callback);
        ActivityController<CanDrawOverlaysPermissionActivity> turned =
                Robolectric.buildActivity(CanDrawOverlaysPermissionActivity.class, Launch.nextIntent()).setup();
        // The first setup asks for the settings page once.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        turned.recreate();
        // After recreate no new start is queued, so the recreated page must not repeat the
        // request.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
