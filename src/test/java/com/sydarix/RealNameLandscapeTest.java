/*
 * Opens the real-name panel with argument "1" under landscape qualifiers and checks it is an
 * AcrossDialogEdit that shows, round-trips the name and id fields, and lays out wider than tall.
 */
package com.sydarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.sydarix.common.AcrossDialogEdit;
import com.sydarix.jni.JNIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Job 11 in landscape, in a process of its own: the wide panel. */
@RunWith(RobolectricTestRunner.class)
public class RealNameLandscapeTest {
    @Test
    @Config(qualifiers = "land")
    public void landscapePanelIsTheWideOne() {
        // The game activity must be running first so the panel has an activity to show on.
        TestSupport.game(null);
        JNIHelper.showRealNameAuthPanel("1");
        // The panel is shown through the main looper, so idle runs that work before
        // getLatestDialog looks for the dialog.
        shadowOf(Looper.getMainLooper()).idle();
        AcrossDialogEdit panel = (AcrossDialogEdit) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        panel.setDialogUserName("李四");
        panel.setDialogUserId("110101199003070001");
        assertEquals("李四", panel.getDialogUserName());
        assertEquals("110101199003070001", panel.getDialogUserId());
        // UNSPECIFIED lets the root take its natural size, so the width-over-height check reflects
        // the layout itself, not the screen.
        panel.dialog_root.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        assertTrue(panel.dialog_root.getMeasuredWidth() > panel.dialog_root.getMeasuredHeight());
    }
}
