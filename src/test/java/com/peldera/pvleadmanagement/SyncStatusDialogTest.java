/*
 * Opens a notification-details screen, which extends BaseSessionActivity, and sends it the sync
 * service's broadcast actions. It checks the dialogs the screen raises through Robolectric's
 * record of the latest AlertDialog. Every broadcast is followed by draining the main looper, so
 * the screen's receiver has run before the assertions look.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.peldera.pvleadmanagement.service.SyncService;
import com.peldera.pvleadmanagement.showroomhostess.ui.notifications.SHNotificationDetailsActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.BaseSessionActivity;

/** The sync's broadcasts as a hostess screen (BaseSessionActivity) shows them. */
@RunWith(RobolectricTestRunner.class)
public class SyncStatusDialogTest {
    /** The screen asks for its notification on start. */
    @ClassRule
    public static final StandInServer SERVER = new StandInServer();

    /**
     * VC_SYNC_STARTED must show a non-cancelable dialog with the offline-update message.
     * VC_SYNC_COMPLETED must then dismiss that same dialog instance.
     */
    @Test
    public void aRunningSyncBlocksTheScreenUntilItCompletes() {
        BaseSessionActivity screen = open();
        broadcast(screen, "VC_SYNC_STARTED");
        AlertDialog blocking = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(blocking.isShowing());
        assertEquals(screen.getString(R.string.offline_update_msg), shadowOf(blocking).getMessage().toString());
        assertFalse(shadowOf(blocking).isCancelable());

        broadcast(screen, "VC_SYNC_COMPLETED");
        assertFalse(blocking.isShowing());
    }

    /**
     * After VC_SYNC_ERROR, the Retry button must start SyncService. A later FIN_SYNC_ERROR must
     * then show a closing dialog whose only visible button is OK, with the negative button hidden.
     */
    @Test
    public void aSyncErrorOffersOneRetryThenOnlyClosingTheApp() {
        BaseSessionActivity screen = open();
        broadcast(screen, "VC_SYNC_ERROR");
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(screen.getString(R.string.master_sync_error), shadowOf(error).getMessage().toString());
        assertEquals(screen.getString(R.string.retry), error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The click's work is posted to the main looper, so it is idled before the started service
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(SyncService.class.getName(), started.getComponent().getClassName());

        broadcast(screen, "FIN_SYNC_ERROR");
        AlertDialog closing = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(closing.isShowing());
        assertEquals(screen.getString(R.string.master_sync_close), shadowOf(closing).getMessage().toString());
        assertEquals(screen.getString(R.string.ok), closing.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertEquals(View.GONE, closing.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    private static BaseSessionActivity open() {
        BaseSessionActivity screen = Robolectric.buildActivity(SHNotificationDetailsActivity.class).setup().get();
        // setup() runs create through resume; idling lets posted start-up work finish before the
        // test sends anything.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    private static void broadcast(BaseSessionActivity screen, String action) {
        screen.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
