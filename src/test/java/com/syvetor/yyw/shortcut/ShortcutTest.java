/*
 * Checks how ShortcutPolytechnicActivity handles its launch intent. The uninstall shortcut action
 * opens UninstallActivity with an entry-type extra, records the entry type in ShortcutPrefs, and
 * finishes both the page and an UninstallActivity that was already open. An intent without a known
 * action opens nothing and only finishes the page.
 */
package com.syvetor.yyw.shortcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.syvetor.testing.Launch;
import com.syvetor.yyw.notification2.ShortcutPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShortcutTest {

    @Test
    public void uninstallShortcutReplacesTheUninstallPage() {
        // An UninstallActivity already open, which the shortcut must finish so that the new one
        // takes its place.
        Activity previous = Robolectric.buildActivity(UninstallActivity.class).setup().get();
        // Set to null so the assert below shows that the shortcut path wrote lastEntryType.
        ShortcutPrefs.lastEntryType = null;
        Activity page = Robolectric.buildActivity(ShortcutPolytechnicActivity.class,
                new Intent(ShortcutPolytechnicActivity.ACTION_CLICK_SHORTCUT_UNINSTALL)).setup().get();
        Intent opened = Launch.nextIntent();
        assertEquals(UninstallActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue(opened.hasExtra(UninstallActivity.UNINSTALL_ENTER_TYPE));
        assertEquals("", ShortcutPrefs.lastEntryType);
        assertTrue(previous.isFinishing());
        assertTrue(page.isFinishing());
    }

    @Test
    public void unknownShortcutOnlyCloses() {
        // Built with no intent, so the page gets a default intent that carries no shortcut action.
        Activity page = Robolectric.buildActivity(ShortcutPolytechnicActivity.class).setup().get();
        assertNull(Launch.nextIntent());
        assertTrue(page.isFinishing());
    }
}
