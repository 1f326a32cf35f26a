/*
 * Robolectric tests of the map module's location dialog, location-permission page, route
 * callbacks, clear-history dialog and PoiLocation. The calls list gathers callback names in the
 * order they run. ref wraps a PoiLocation in the holder type that the callback constructors take.
 * record builds a no-argument Kotlin function that appends its name. Each test then asserts which
 * callbacks ran and in what order.
 */
package com.syvetor.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.syvetor.map.activity.AddressSelectionCallback;
import com.syvetor.map.activity.ClearCacheDialog;
import com.syvetor.map.activity.ClearCacheDialogListener;
import com.syvetor.map.activity.LocationPermissionActivity;
import com.syvetor.map.activity.RouteActivity;
import com.syvetor.map.activity.TwoPointsRouteCallback;
import com.syvetor.map.activity.UpdatePointAddressCallback;
import com.syvetor.map.dialog.LocationServiceDialog;
import com.syvetor.map.model.PoiLocation;
import com.syvetor.map.search.PoiSearchModel;
import com.syvetor.testing.Launch;
import com.tencent.map.geolocation.TencentLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Ref;

@RunWith(RobolectricTestRunner.class)
public class MapTest {
    /**
     * JUnit makes a new test instance for each method, so the list starts empty; the looping
     * permission test clears it itself between rounds.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * The route callbacks take Kotlin's Ref.ObjectRef, the holder for a captured var, so Java has
     * to build and fill one by hand.
     */
    private static Ref.ObjectRef<PoiLocation> ref(PoiLocation location) {
        Ref.ObjectRef<PoiLocation> ref = new Ref.ObjectRef<>();
        ref.element = location;
        return ref;
    }

    /**
     * Returns Unit.INSTANCE because a Kotlin () -> Unit seen from Java must return a value.
     */
    private kotlin.jvm.functions.Function0<kotlin.Unit> record(String call) {
        return () -> {
            calls.add(call);
            return kotlin.Unit.INSTANCE;
        };
    }

    /**
     * setup() creates, starts and resumes the activity, so it can host dialogs and its route view
     * model is ready.
     */
    private RouteActivity route() {
        return Robolectric.buildActivity(RouteActivity.class).setup().get();
    }

    @Test
    public void locationServiceDialogIsScreenWideOpenConfirmsAndCancelDismisses() {
        LocationServiceDialog dialog = new LocationServiceDialog(route(), new LocationServiceDialog.LocationServiceCallback() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        // Idling the main looper lets show and layout finish, so the views have real widths.
        shadowOf(Looper.getMainLooper()).idle();
        // the dialog takes the screen's width, so its two weighted buttons share it
        int screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px wide screen, for example, the open button must be wider than 360 px.
        assertTrue(dialog.findViewById(R.id.open_tv).getWidth() > screen / 3);
        dialog.findViewById(R.id.open_tv).performClick();
        // Confirm reports but leaves the dialog open; only cancel closes it.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.cancel_tv).performClick();
        assertEquals(List.of("confirm", "cancel"), calls);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void locationPermissionAllowsAtOnceWhenGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        // With the permission already granted, the allowed callback runs at once and no page is
        // started.
        LocationPermissionActivity.Companion.launchWithCallbacks(record("allowed"), record("rejected"));
        assertEquals(List.of("allowed"), calls);
        assertNull(Launch.nextIntent());
    }

    @Test
    public void locationPermissionPageRequestsItAndHandsOnTheAnswer() throws Exception {
        // The same flow runs once for a grant and once for a denial.
        int[] answers = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED};
        for (int answer : answers) {
            calls.clear();
            LocationPermissionActivity.Companion.launchWithCallbacks(record("allowed"), record("rejected"));
            Activity page = Launch.next();
            assertTrue(page instanceof LocationPermissionActivity);
            // The permission page has already requested the permission under its own request code,
            // and no callback has run yet.
            assertEquals(LocationPermissionActivity.WRITE_COARSE_LOCATION_REQUEST_CODE,
                    shadowOf(page).getLastRequestedPermission().requestCode);
            assertTrue(calls.isEmpty());

            // the user answers the request
            Activity asking = Launch.next();
            // That activity's last request supplies the code and permission list that are echoed
            // back with the answer.
            ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
            asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
            // Exactly one callback must run for the single answer, and the permission page must
            // finish afterwards.
            assertEquals(List.of(answer == PackageManager.PERMISSION_GRANTED ? "allowed" : "rejected"), calls);
            assertTrue(page.isFinishing());
        }

        // granted by the time the page comes up: it answers and closes
        calls.clear();
        LocationPermissionActivity.Companion.launchWithCallbacks(record("allowed"), record("rejected"));
        // The grant lands after the launch call but before the page is taken, so the page must
        // answer allowed and close without any request result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        Activity page = Launch.next();
        assertEquals(List.of("allowed"), calls);
        assertTrue(page.isFinishing());
    }

    @Test
    public void routeCallbacksUpdatePointsHistoryAndRoute() {
        RouteActivity activity = route();
        PoiLocation start = new PoiLocation(30, 120);
        PoiLocation end = new PoiLocation(31, 121);
        // Index 0 makes the address-selection callback write the start point.
        activity.setSelectAddressPoiNum(0);

        // An unconfirmed selection (false) leaves point 0 unset; a confirmed one stores it and
        // also adds it to the search history.
        new AddressSelectionCallback(activity, ref(start)).invoke(false);
        assertNull(activity.getRouteViewModel().getPoints()[0]);
        new AddressSelectionCallback(activity, ref(start)).invoke(true);
        assertEquals(start, activity.getRouteViewModel().getPoints()[0]);
        assertEquals(List.of(start), activity.getRouteViewModel().getSearchCache());

        // The end point lands in slot 1 even though the selected index is still 0.
        new UpdatePointAddressCallback(activity, end).invoke(true);
        assertEquals(end, activity.getRouteViewModel().getPoints()[1]);

        // same place twice: no route is searched
        PoiLocation chosen = new PoiLocation(32, 122);
        // start was itself built as PoiLocation(30, 120), so the two points are equal.
        new TwoPointsRouteCallback(activity, ref(start), ref(new PoiLocation(30, 120)), ref(chosen)).invoke(true);
        assertEquals(1, activity.getRouteViewModel().getSearchCache().size());
        // two usable points: the route answer reaches SelectedAddressCallback
        new TwoPointsRouteCallback(activity, ref(start), ref(end), ref(chosen)).invoke(true);
        assertEquals(chosen, activity.getRouteViewModel().getPoints()[0]);
        // The chosen place replaces point 0 and is put first in the history, ahead of start.
        assertEquals(List.of(chosen, start), activity.getRouteViewModel().getSearchCache());
    }

    @Test
    public void clearCacheDialogConfirmEmptiesHistoryCancelOnlyDismisses() {
        RouteActivity activity = route();
        // One history entry lets the test tell a cancel, which keeps it, from a confirm, which
        // empties it.
        activity.getRouteViewModel().addSearchCache(new PoiLocation(30, 120));
        ClearCacheDialog dialog = new ClearCacheDialog(activity);
        dialog.setConfirmListener(new ClearCacheDialogListener(dialog, activity));
        dialog.show();
        dialog.findViewById(R.id.cancel_tv).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, activity.getRouteViewModel().getSearchCache().size());
        // The dialog is shown a second time after the cancel, so its confirm listener must still
        // work.
        dialog.show();
        dialog.findViewById(R.id.confirm_tv).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(activity.getRouteViewModel().getSearchCache().isEmpty());
    }

    @Test
    public void poiLocationFromSearchResultAndLocation() {
        PoiSearchModel.SearchResultItem item = new PoiSearchModel.SearchResultItem();
        item.location = new PoiSearchModel.Location();
        item.location.latitude = 30;
        item.location.longitude = 120;
        item.name = "n";
        item.address = "a";
        PoiLocation fromSearch = new PoiLocation().fromSearchResult(item);
        // The anonymous location returns the same latitude, longitude, name and address as the
        // search item, so both factory paths must give equal objects with equal hashes.
        PoiLocation fromLocation = new PoiLocation().fromTencentLocation(new TencentLocation() {
            public double getLatitude() { return 30; }
            public double getLongitude() { return 120; }
            public String getName() { return "n"; }
            public String getAddress() { return "a"; }
        });
        assertTrue(fromSearch.isValid());
        assertEquals(fromSearch, fromLocation);
        assertEquals(fromSearch.hashCode(), fromLocation.hashCode());
        // A point with the same coordinates made by the constructor is not equal, so equality
        // looks beyond latitude and longitude.
        assertNotEquals(fromSearch, new PoiLocation(30, 120));
        // A null search result and a zero latitude each give an invalid location.
        assertFalse(new PoiLocation().fromSearchResult(null).isValid());
        assertFalse(new PoiLocation(0, 120).isValid());
    }
}
