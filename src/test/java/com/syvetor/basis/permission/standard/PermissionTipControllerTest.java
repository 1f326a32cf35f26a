/*
 * Robolectric test of PermissionTipController. showTip must start a GZPermissionTipActivity that
 * shows the given text, and dismissTip must finish it. It must also finish when dismissTip comes
 * before the page has been created.
 */
package com.syvetor.basis.permission.standard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.syvetor.basis.R;
import com.syvetor.testing.Launch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PermissionTipControllerTest {

    @Test
    public void showTipOpensThePageWithTheTextAndDismissClosesIt() throws Exception {
        PermissionTipController controller = new PermissionTipController();
        controller.showTip("Location is used to find nearby places");
        GZPermissionTipActivity tip = Launch.next();
        assertEquals("Location is used to find nearby places",
                ((TextView) tip.findViewById(R.id.text)).getText().toString());
        assertFalse(tip.isFinishing());
        // The same controller that opened the page closes it, so the controller has to keep hold
        // of the open page.
        controller.dismissTip();
        assertTrue(tip.isFinishing());

        // dismissed before its page has come up: the page closes as it comes
        controller.showTip("Storage keeps your photos");
        // Only the intent is taken here, so the page is built after dismissTip and must finish
        // during its own setup.
        Intent started = Launch.nextIntent();
        controller.dismissTip();
        assertTrue(Robolectric.buildActivity(GZPermissionTipActivity.class, started).setup().get().isFinishing());
    }
}
