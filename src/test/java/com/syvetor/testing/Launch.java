/*
 * Replays activity starts the program asked for: nextIntent drains pending main-looper work and
 * then takes the next recorded start intent, and next builds and sets up the activity that intent
 * names.
 */
package com.syvetor.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts, the way Android would, the activity that the program last asked the system for. */
public final class Launch {

    public static Intent nextIntent() {
        // Idling first runs tasks posted to the main thread, so starts made from them are recorded
        // before the queue is read; returns null when nothing was started.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next() throws ClassNotFoundException {
        Intent intent = nextIntent();
        // Needs an explicit component on the intent, since the activity class is loaded by the
        // name stored there.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
