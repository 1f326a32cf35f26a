/*
 * Covers the ways the Wi-Fi permission page answers: the static request answers allowed at once
 * when location is already granted, a page started for a location request answers allowed, one
 * started without a type answers rejected, and a page with no pending callback only closes. The
 * callback lives in the static field sPermissionCallback, so the tests set it anew before each
 * answer they expect to see.
 */
package com.syvetor.wifi.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.syvetor.testing.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WiFiCheckPermissionTest {
    private final List<String> calls = new ArrayList<>();
    private final CheckPermissionBaseActivity.PermissionCallback callback = new CheckPermissionBaseActivity.PermissionCallback() {
        public void onAllowed() { calls.add("allowed"); }
        public void onRejected() { calls.add("rejected"); }
    };

    @Test
    public void grantedLocationIsAllowedAtOnce() {
        WiFiCheckPermissionActivity.requestLocationPermission(callback);
        assertEquals(List.of("allowed"), calls);
        // No page was started, so the answer came without one.
        assertNull(Launch.nextIntent());
    }

    @Test
    public void pageAllowsLocationRequestsAndRejectsOtherTypes() {
        Intent location = new Intent(RuntimeEnvironment.getApplication(), WiFiCheckPermissionActivity.class)
                .putExtra(CheckPermissionBaseActivity.REQUEST_PERMISSION_TYPE, CheckPermissionBaseActivity.RequestTypes.TYPE_LOCATION);
        // Because the callback is static, setting it here is what ties the page's answer to this
        // test.
        CheckPermissionBaseActivity.sPermissionCallback = callback;
        Activity page = Robolectric.buildActivity(WiFiCheckPermissionActivity.class, location).setup().get();
        assertTrue(page.isFinishing());
        CheckPermissionBaseActivity.sPermissionCallback = callback;
        // Built without extras, so no request type is present and the page rejects.
        page = Robolectric.buildActivity(WiFiCheckPermissionActivity.class).setup().get();
        assertTrue(page.isFinishing());
        // allowed from the location page, then rejected from the page without a type.
        assertEquals(List.of("allowed", "rejected"), calls);
    }

    @Test
    public void pageWithoutAPendingRequestClosesAndFinishingAnswersTheRequest() {
        Intent location = new Intent(RuntimeEnvironment.getApplication(), WiFiCheckPermissionActivity.class)
                .putExtra(CheckPermissionBaseActivity.REQUEST_PERMISSION_TYPE, CheckPermissionBaseActivity.RequestTypes.TYPE_LOCATION);
        CheckPermissionBaseActivity page = Robolectric.buildActivity(WiFiCheckPermissionActivity.class, location).setup().get();
        assertTrue(page.isFinishing()); // recreated after the process died: no one waits for it

        CheckPermissionBaseActivity.sPermissionCallback = callback;
        // allowAndFinish and rejectAndFinish answer the pending callback, so setting it before
        // each call makes both answers land in calls.
        page.allowAndFinish();
        CheckPermissionBaseActivity.sPermissionCallback = callback;
        page.rejectAndFinish();
        assertEquals(List.of("allowed", "rejected"), calls);
    }
}
