/*
 * Starts the app the way the launcher would and prints its screen: the launch intent comes from
 * the package manager, its activity class is loaded by name and set up, and print walks the decor
 * view tree depth first. Only visible views are printed, indented by two spaces per level, with
 * text views showing their text.
 */
package com.syvetor.vipgift;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start command (README): runs the app under Robolectric and prints what its screens show. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws ClassNotFoundException {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass makes a launcher entry that is not an Activity fail here with
        // ClassCastException.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity launcher = Robolectric.buildActivity(type, launch).setup().get();
        System.out.println("Launcher: " + launcher.getClass().getName());
        print(launcher.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        // The return comes before the recursion, so an invisible or gone view is skipped together
        // with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text views print their text, other leaf views their class name, and groups print nothing
        // themselves and only indent their children; a FrameLayout holding a visible TextView
        // showing Hi prints one line, two spaces then TextView "Hi".
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " \"" + ((TextView) view).getText() + "\"");
        } else if (!(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
