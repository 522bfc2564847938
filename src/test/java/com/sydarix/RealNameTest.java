/*
 * Drives the real-name panel in portrait through JNIHelper: "0" shows a DialogEdit that cannot be
 * cancelled, and "-2" shows an AlertDialog whose positive button starts the wireless settings
 * screen from the game activity. The steps share one method because the second "0" call is checked
 * against the very panel the first call showed.
 */
package com.sydarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;

import com.sydarix.common.DialogEdit;
import com.sydarix.game.GameActivity;
import com.sydarix.jni.JNIHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 11 in portrait: the panel opens once per process; "-2" offers the network settings. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    @Test
    public void portraitPanelOpensOnceAndOfflineDialogOffersSettings() {
        GameActivity game = TestSupport.game(null).get();
        JNIHelper.showRealNameAuthPanel("0");
        shadowOf(Looper.getMainLooper()).idle();
        DialogEdit panel = (DialogEdit) ShadowDialog.getLatestDialog();
        assertTrue(panel.isShowing());
        // Not cancelable means back or an outside touch cannot dismiss it; the clicks below show
        // that only commit closes it.
        assertFalse(shadowOf(panel).isCancelable());
        assertEquals("实名认证", panel.dialog_tv_title.getText().toString());
        assertEquals("取消", panel.dialog_tv_cancel.getText().toString());
        assertEquals("确定", panel.dialog_tv_commit.getText().toString());
        panel.setDialogUserName("张三");
        panel.setDialogUserId("110101199003070000");
        assertEquals("张三", panel.getDialogUserName());
        assertEquals("110101199003070000", panel.getDialogUserId());
        // Cancel leaves the panel showing, while commit dismisses it.
        panel.dialog_tv_cancel.performClick();
        assertTrue(panel.isShowing());
        panel.dialog_tv_commit.performClick();
        assertFalse(panel.isShowing());

        // A repeated "0" opens no new dialog: the latest dialog is still the first panel.
        JNIHelper.showRealNameAuthPanel("0");
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(panel, ShadowDialog.getLatestDialog());

        JNIHelper.showRealNameAuthPanel("-2");
        shadowOf(Looper.getMainLooper()).idle();
        // The positive click starts the settings intent; idle runs any posted work before the
        // started activity is read.
        Dialog offline = ShadowDialog.getLatestDialog();
        ((AlertDialog) offline).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(game).getNextStartedActivity().getAction());
    }
}
