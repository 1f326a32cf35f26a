/*
 * Checks the permission pages' callback contracts: each static check method asks the system to
 * start a page, and that page answers the callback and finishes. Launch.next replays that start,
 * so answers that need the page are checked only after it has run. JUnit builds a new test object
 * for every method, so the calls list starts empty in each test and records only that test's
 * answers, in order. The tests also touch the shared key-value store and the static analytics
 * list.
 */
package com.syvetor.step.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.sensorsdata.analytics.android.sdk.AnalyticsEvents;
import com.syvetor.basis.utils.KeyValueStore;
import com.syvetor.map.activity.RouteActivity;
import com.syvetor.step.R;
import com.syvetor.step.location.dialog.WeatherAgainPermissionDialog;
import com.syvetor.step.location.dialog.WeatherRequestPermissionDialog;
import com.syvetor.testing.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StepPermissionTest {
    /**
     * Callback names in arrival order, so a test can assert both which answers came and their
     * sequence.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Callback for MustCheckPermissionActivity; onPrepare is recorded too, so tests can see that
     * it comes before the answer.
     */
    private final MustCheckPermissionActivity.MustCheckPermissionCallback must =
            new MustCheckPermissionActivity.MustCheckPermissionCallback() {
                public void onGranted() { calls.add("granted"); }
                public void onDenied() { calls.add("denied"); }
                public void onPrepare() { calls.add("prepare"); }
            };

    @Test
    public void mustCheckReportsGrantedPermissionsAndCloses() throws Exception {
        // The analytics list is static and outlives a test, so it is cleared first to make index 0
        // this check's event.
        AnalyticsEvents.tracked().clear();
        MustCheckPermissionActivity.checkPermission(must);
        // checkPermission only asks for the page; the prepare and granted answers are checked once
        // Launch.next has built and set it up.
        Activity page = Launch.next();
        assertEquals(List.of("prepare", "granted"), calls);
        assertTrue(page.isFinishing());
        // The page reports its outcome as a permission_storage event whose granted property is
        // true.
        assertEquals("permission_storage", AnalyticsEvents.tracked().get(0).name);
        assertEquals(true, AnalyticsEvents.tracked().get(0).properties.get("granted"));
    }

    @Test
    public void mustCheckAnswersDeniedWithinADayOfADenial() throws Exception {
        // Storing the current time as the denial time puts this check within a day of a denial, so
        // the page answers denied without asking again.
        KeyValueStore.getInstance(RuntimeEnvironment.getApplication()).putLong("", System.currentTimeMillis()).apply();
        MustCheckPermissionActivity.checkPermission(must);
        assertTrue(Launch.next().isFinishing());
        assertEquals(List.of("prepare", "denied"), calls);
    }

    @Test
    public void bodySensorsGrantedAnswersAtOnce() {
        BodySensorsCheckPermissionActivity.requestBodySensorsPermission(new BodySensorsCheckPermissionActivity.BodySensorsPermissionCallback() {
            public void onGranted() { calls.add("granted"); }
            public void onDenied() { calls.add("denied"); }
        });
        // Already granted, so the callback is answered synchronously and no page is started, which
        // nextIntent shows by returning null.
        assertEquals(List.of("granted"), calls);
        assertNull(Launch.nextIntent());

        // made anew by the system after the process died: no request waits, the page just closes
        assertTrue(Robolectric.buildActivity(BodySensorsCheckPermissionActivity.class).setup().get().isFinishing());
    }

    @Test
    public void locationGrantedAnswersAndCloses() throws Exception {
        LocationPermissionActivity.checkPermission(true, new LocationPermissionActivity.LocationPermissionCallback() {
            public void onGranted() { calls.add("granted"); }
            public void onDenied() { calls.add("denied"); }
        });
        // With the permission granted, the page answers granted exactly once and closes itself.
        assertTrue(Launch.next().isFinishing());
        assertEquals(List.of("granted"), calls);
    }

    @Test
    public void weatherDialogButtonsCloseAndAnswer() {
        // The dialogs need an activity context, supplied here by a set-up RouteActivity.
        Activity host = Robolectric.buildActivity(RouteActivity.class).setup().get();
        WeatherRequestPermissionDialog.Callback callback = new WeatherRequestPermissionDialog.Callback() {
            public void onConfirm() { calls.add("confirm"); }
            public void onCancel() { calls.add("cancel"); }
        };
        // Both dialogs share one callback, so the final list shows the first dialog's confirm
        // before the second dialog's cancel.
        WeatherAgainPermissionDialog again = new WeatherAgainPermissionDialog(host, false, callback);
        again.show();
        again.findViewById(R.id.confirm_tv).performClick();
        assertFalse(again.isShowing());
        WeatherRequestPermissionDialog request = new WeatherRequestPermissionDialog(host, callback);
        request.show();
        request.findViewById(R.id.cancel_tv).performClick();
        assertFalse(request.isShowing());
        assertEquals(List.of("confirm", "cancel"), calls);
    }
}
