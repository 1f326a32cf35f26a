/*
 * Exercises the notification flow under Robolectric: HBService starting and showing its foreground
 * notification, the three buttons of the notification's remote views, the activity those buttons
 * open, and the events that NotificationReporter hands to tracking. The tracked event list is
 * shared by all tests, so it is cleared before each one and the size asserts count only that
 * test's events. ShortcutPrefs fields are static as well, so a test sets each one to null just
 * before the step whose write it checks.
 */
package com.syvetor.yyw.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.view.View;
import android.view.LayoutInflater;

import com.sensorsdata.analytics.android.sdk.AnalyticsEvents;
import com.syvetor.testing.Launch;
import com.syvetor.vipgift.MainActivity;
import com.syvetor.yyw.R;
import com.syvetor.yyw.activity.ShowSplashScreenActivity;
import com.syvetor.yyw.notification2.NotificationReporter;
import com.syvetor.yyw.notification2.ShortcutPrefs;
import com.syvetor.yyw.service.HBService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Before
    public void clearEvents() {
        AnalyticsEvents.tracked().clear();
    }

    @Test
    public void serviceStartsWhenTheNotificationIsNotShowingAndShowsIt() {
        HBService.startServiceIfNotRunning();
        // Under Robolectric the start call only records the intent, so the service is then built
        // by hand from that same intent to run its create and start command.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(HBService.class.getName(), started.getComponent().getClassName());

        // startCommand is given flags 0 and start id 1.
        HBService service = Robolectric.buildService(HBService.class, started).create().startCommand(0, 1).get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The id passed for the foreground notification must be the one NotificationHelper hands
        // out.
        assertEquals(NotificationHelper.getInstance().getNotificationId(), shadowOf(service).getLastForegroundNotificationId());
        assertTrue(shown.contentView instanceof YYWNotificationRemoteViews1);
        assertEquals(3, AnalyticsEvents.tracked().size()); // shown, then closed and pushed: notifications are on

        HBService.startServiceIfNotRunning();
        // With the notification showing, a second call queues no service start, so the next
        // started service is null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());

        // once taken away, the notification comes back
        NotificationHelper.getInstance().dismiss();
        HBService.startServiceIfNotRunning();
        assertEquals(HBService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void eachOfTheThreeButtonsOpensTheNotificationPage() {
        android.content.Context app = RuntimeEnvironment.getApplication();
        // Inflated with no parent so the view stands alone; reapply then runs the remote views'
        // recorded actions on it, which is how click handling gets attached.
        View shown = LayoutInflater.from(app).inflate(R.layout.hh_yyw_notification_view_1, null);
        try {
            new YYWNotificationRemoteViews1(app).reapply(app, shown);
        } catch (RuntimeException hiddenSetterName) {
            // the padding setter's name is hidden, so that last action fails; the click actions come first
        }
        // Each of the three button ids must have gained a click listener from the actions applied
        // before the failure.
        for (int button : new int[]{R.id.iv_l_btn, R.id.iv_m_btn, R.id.iv_r_btn}) {
            assertTrue(shown.findViewById(button).hasOnClickListeners());
        }
    }

    @Test
    public void buttonOnColdStartShowsTheSplashThenLaunchesTheApp() throws Exception {
        // An intent with an empty action; setup takes the activity through create, start and
        // resume, by which point exactly one event has been tracked.
        Robolectric.buildActivity(YYWNotificationPolytechnicActivity.class, new Intent("")).setup();
        assertEquals(1, AnalyticsEvents.tracked().size());
        // Set to null so the equality below shows that this flow wrote lastAction, not a value
        // left over from another test.
        ShortcutPrefs.lastAction = null;
        // No MainActivity is running, so this is a cold start: the splash page comes first and a
        // MainActivity intent follows it.
        assertTrue(Launch.next() instanceof ShowSplashScreenActivity);
        assertEquals("", ShortcutPrefs.lastAction);
        assertEquals(MainActivity.class.getName(), Launch.nextIntent().getComponent().getClassName());
    }

    @Test
    public void buttonWhileRunningWithoutPermissionLaunchesNothing() throws Exception {
        // A MainActivity already set up makes the app count as running; the splash page still
        // opens, but no further intent is started.
        Robolectric.buildActivity(MainActivity.class).setup();
        Robolectric.buildActivity(YYWNotificationPolytechnicActivity.class, new Intent("")).setup();
        ShortcutPrefs.lastAction = null;
        assertTrue(Launch.next() instanceof ShowSplashScreenActivity);
        assertEquals("", ShortcutPrefs.lastAction);
        assertNull(Launch.nextIntent());
    }

    @Test
    public void eachReportHandsOneEventToTracking() throws Exception {
        NotificationReporter.reportNotificationShown(1);
        NotificationReporter.reportNotificationClosed(1);
        // The pushed report gets an empty style, unlike the opened report below, which matters for
        // the property asserts.
        NotificationReporter.reportNotificationPushedWithStyle(1, "");
        NotificationReporter.reportNotificationOpenedWithStyle(3, "view_1");
        NotificationReporter.reportNotificationCancelled(2);
        assertEquals(5, AnalyticsEvents.tracked().size());
        // the hidden property names are all empty, so the last value put stands: the style when given
        assertEquals(1, AnalyticsEvents.tracked().get(2).properties.get(""));
        assertEquals("view_1", AnalyticsEvents.tracked().get(3).properties.get(""));
    }
}
