/*
 * Follows a 4x1 home-screen widget click from the widget's button to WidgetPolytechnicActivity,
 * which finishes, posts a WidgetClickEvent, marks the widget state as showing and tracks analytics
 * events. A second test starts the page with another action, which launches MainActivity and
 * clears that state. Launch.nextIntent reads the starts made by the widget and the page.
 */
package com.syvetor.yyw.deskcomponent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.AnalyticsEvents;
import com.syvetor.testing.Launch;
import com.syvetor.testing.Recorder;
import com.syvetor.vipgift.MainActivity;
import com.syvetor.yyw.R;
import com.syvetor.yyw.event.WidgetClickEvent;
import com.syvetor.yyw.manager.WidgetStateManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {

    /**
     * Event names only, in tracking order, so a whole sequence can be compared at once.
     */
    private static List<String> tracked() {
        List<String> names = new ArrayList<>();
        AnalyticsEvents.tracked().forEach(event -> names.add(event.name));
        return names;
    }

    @Test
    public void widgetClickOpensThePassThroughPageThatRecordsIt() {
        AppWidgetManager manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication());
        // Creates one widget instance and keeps its id; with it in place DeskComponentChecker must
        // report a widget as added.
        int id = shadowOf(manager).createWidgets(RechargeAppWidgetProvider4x1.class, R.layout.hh_yyw_widget_4x1, 1)[0];
        assertTrue(DeskComponentChecker.Companion.isAdded(RuntimeEnvironment.getApplication()));
        // Clicking the button in the shadow's rendered view fires its pending intent, recorded as
        // the next start.
        shadowOf(manager).getViewFor(id).findViewById(R.id.hh_yyw_widget_button).performClick();
        Intent click = Launch.nextIntent();
        assertEquals(BaseAppWidgetProvider.ACTION_WIDGET_CLICK, click.getAction());

        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        // Cleared so that only the page's own events are compared below.
        AnalyticsEvents.tracked().clear();
        WidgetPolytechnicActivity page = Robolectric.buildActivity(WidgetPolytechnicActivity.class, click).setup().get();
        // Called for its main-looper idle, letting the page's posted work run before the recorder
        // is removed; the returned intent is ignored.
        Launch.nextIntent();
        EventBus.getDefault().unregister(recorder);
        assertTrue(page.isFinishing());
        assertTrue(recorder.events.get(0) instanceof WidgetClickEvent);
        assertTrue(WidgetStateManager.isShowing());
        // widget_click and then task_done, in that order and nothing else.
        assertEquals(List.of("widget_click", "task_done"), tracked());
    }

    @Test
    public void otherActionOnColdStartWaitsForStartUpThenLaunchesTheApp() {
        // The state starts as showing so the test can see the page clear it.
        WidgetStateManager.setShowing(true);
        Robolectric.buildActivity(WidgetPolytechnicActivity.class, new Intent("")).setup();
        // The page launches MainActivity, shown by the component of the next recorded start.
        Intent launched = Launch.nextIntent();
        assertEquals(MainActivity.class.getName(), launched.getComponent().getClassName());
        assertFalse(WidgetStateManager.isShowing());
    }
}
