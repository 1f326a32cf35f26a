/*
 * Checks that PermissionDialog wires its views to the actions set on it: the open text runs the
 * confirm action, the reject text the reject action and the close icon the close action, each once
 * and in click order.
 */
package com.syvetor.yyw.permission;

import static org.junit.Assert.assertEquals;

import com.syvetor.map.activity.RouteActivity;
import com.syvetor.yyw.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionDialogTest {

    @Test
    public void buttonsRunTheirActions() {
        List<String> calls = new ArrayList<>();
        // The dialog is given an activity that has been set up, a RouteActivity here.
        PermissionDialog dialog = new PermissionDialog(Robolectric.buildActivity(RouteActivity.class).setup().get());
        dialog.setConfirmAction(() -> calls.add("open"));
        dialog.setRejectAction(() -> calls.add("reject"));
        dialog.setCloseAction(() -> calls.add("close"));
        dialog.show();
        dialog.findViewById(R.id.tv_open).performClick();
        dialog.findViewById(R.id.tv_reject).performClick();
        dialog.findViewById(R.id.iv_close).performClick();
        assertEquals(List.of("open", "reject", "close"), calls);
    }
}
