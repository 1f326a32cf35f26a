/*
 * Drives the launcher screen under Robolectric with a shadow step-counter sensor, feeding
 * cumulative counter readings and reading the step and total text views back. The @Before method
 * registers the sensor before each test so the screen's listener can find it, and walk pushes
 * readings to whatever listeners are registered at that moment. The first test checks that the
 * first reading only sets a baseline, later readings add their difference, a lower reading is
 * counted in full, and a freshly built page shows the kept total. The second checks that
 * destroying the page removes its listener.
 */
package com.syvetor.step;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.widget.TextView;

import com.syvetor.step.main.StepMainFragment;
import com.syvetor.vipgift.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class StepMainTest {
    private ShadowSensorManager sensors;
    private Sensor stepCounter;

    @Before
    public void addStepCounter() {
        // The shadow must wrap the application's own SensorManager, the one the activity will get,
        // so the added sensor and the sent events reach the page's listener.
        SensorManager manager = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        sensors = shadowOf(manager);
        stepCounter = ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER);
        sensors.addSensor(stepCounter);
    }

    private void walk(float counter) {
        // Sends a single-value event carrying a cumulative step-counter reading to every listener
        // currently registered on the shadow manager.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(stepCounter).setValues(new float[]{counter}).setTimestamp(1).build());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherShowsTodaysStepsAndKeptTotals() {
        // Launching through the package's launch intent checks that the manifest's launcher entry
        // opens MainActivity with StepMainFragment as its content.
        Activity page = Robolectric.buildActivity(MainActivity.class,
                RuntimeEnvironment.getApplication().getPackageManager()
                        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName())).setup().get();
        assertEquals(StepMainFragment.class, page.getFragmentManager().findFragmentById(android.R.id.content).getClass());
        assertEquals("0", text(page, R.id.total_step));
        assertEquals("0", text(page, R.id.total_day));

        walk(1000);
        // 1000 is the first reading, so it only becomes the baseline and today still shows 0; the
        // next reading gives 1040 - 1000 = 40.
        assertEquals("0", text(page, R.id.tv_step));
        walk(1040);
        assertEquals("40", text(page, R.id.tv_step));
        walk(25); // the device restarted: its counter begins again
        // 25 is below the last reading of 1040, so all 25 are added as new steps: 40 + 25 = 65.
        assertEquals("65", text(page, R.id.tv_step));

        // A second page built without an intent still shows 65, so the total must have been stored
        // and not only held by the first page.
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("65", text(again, R.id.total_step));
    }

    @Test
    public void leavingThePageStopsListening() {
        org.robolectric.android.controller.ActivityController<MainActivity> page =
                Robolectric.buildActivity(MainActivity.class).setup();
        // Exactly one listener, the one the page registered during setup.
        assertEquals(1, sensors.getListeners().size());
        page.destroy();
        assertEquals(0, sensors.getListeners().size());
    }
}
