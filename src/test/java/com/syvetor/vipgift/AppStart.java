package com.syvetor.vipgift;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.map.activity.RouteActivity;
import com.syvetor.map.dialog.LocationServiceDialog;
import com.syvetor.yyw.permission.PermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start command (README): runs the app under Robolectric and prints what its screens show. */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        RouteActivity host = Robolectric.buildActivity(RouteActivity.class).setup().get();
        show("Location service dialog", new LocationServiceDialog(host, null));
        show("Overlay permission dialog", new PermissionDialog(host));
    }

    private static void show(String title, Dialog dialog) {
        dialog.show();
        System.out.println("== " + title);
        print(dialog.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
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
