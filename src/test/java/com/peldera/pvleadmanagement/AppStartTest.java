/*
 * Robolectric tests of application start-up. They check what App's onCreate leaves behind: the
 * static context, ApiConfig values, the login and MPIN tables, and the registered sync receiver.
 * They also check how SplashActivity routes. With no stored user it goes to login, with one it
 * goes to PIN entry, and it reacts to the version numbers the server's /stub/auth/ endpoint
 * returns. Tests that change the stub values or api.host put them back in finally blocks, because
 * SERVER serves the whole class.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.Cursor;
import android.widget.TextView;

import com.peldera.pvleadmanagement.ui.login.LoginActivity;
import com.peldera.pvleadmanagement.ui.mpin.EnterPinActivity;
import com.peldera.pvleadmanagement.ui.splash.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ApiConfig;
import unnamed.ApplicationDbHelper;
import unnamed.LoginTableSchema;
import unnamed.MpinTableSchema;

/** App.onCreate and the splash screen's version gate. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest extends AuthTestSupport {

    @Test
    public void appCreateSetsUpContextConfigDatabaseAndSyncReceiver() {
        assertSame(app, App.appContext);
        assertEquals(app.getString(R.string.platform), ApiConfig.INSTANCE.getPlatform());
        assertFalse(ApiConfig.INSTANCE.getBaseUrl().isEmpty());
        // Asks sqlite_master for both table names, so a count of 2 means onCreate created both
        // tables.
        try (Cursor tables = ApplicationDbHelper.Companion.getInstance(app).getReadableDatabase().rawQuery(
                "SELECT name FROM sqlite_master WHERE type = 'table' AND name IN (?, ?)",
                new String[]{LoginTableSchema.getTableName(), MpinTableSchema.getTableName()})) {
            assertEquals(2, tables.getCount());
        }
        boolean registered = false;
        // OR-ing over all registered receivers passes the test if any one of them is App's
        // syncReceiver listening for VC_SYNC_COMPLETED.
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            registered |= w.broadcastReceiver == ((App) app).syncReceiver && w.intentFilter.hasAction("VC_SYNC_COMPLETED");
        }
        assertTrue(registered);
    }

    @Test
    public void splashGoesToLoginWhenNobodyIsSignedIn() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals("v1.1.0", ((TextView) splash.findViewById(R.id.versionText)).getText().toString());
        // started() fails by timeout if login is never started.
        started(LoginActivity.class);
    }

    @Test
    public void splashGoesToPinEntryForAStoredUser() throws Exception {
        // storeUser signs DSE001 in and saves the login, so the splash finds a user and starts PIN
        // entry with initial_login set to the yes string.
        storeUser("DSE001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(app.getString(R.string.yes), started(EnterPinActivity.class).getStringExtra("initial_login"));
    }

    @Test
    public void splashOffersAnOptionalUpdateAndInsistsOnAForcedOne() throws Exception {
        // Raising latest_ver_code makes the splash offer an update that can be put off, with the
        // update_later button.
        post("/stub/auth/", "{\"latest_ver_code\":\"120\"}");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            dialog(app.getString(R.string.update_later));
            // The first dialog is kept so the test can wait for the second splash's own dialog
            // instead of reading this one again.
            Dialog optional = ShadowDialog.getLatestDialog();
            // Raising min_supported_ver_code turns the offer into a forced update, whose dialog
            // has update_now but no update_later.
            post("/stub/auth/", "{\"min_supported_ver_code\":\"116\"}");
            Robolectric.buildActivity(SplashActivity.class).setup();
            waitUntil(() -> ShadowDialog.getLatestDialog() != optional);
            assertFalse(dialog(app.getString(R.string.update_now)).contains(app.getString(R.string.update_later)));
        } finally {
            // Puts both stub values back, so later splash tests in the class get no update dialog.
            post("/stub/auth/", "{\"latest_ver_code\":\"115\",\"min_supported_ver_code\":\"110\"}");
        }
    }

    @Test
    public void splashShowsTheErrorWhenTheVersionRequestFails() {
        String host = System.getProperty("api.host");
        // Sends the version request to a local port where no server is expected to answer, so it
        // fails and the splash shows an error dialog with OK.
        System.setProperty("api.host", "http://127.0.0.1:9");
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            dialog(app.getString(R.string.ok));
        } finally {
            System.setProperty("api.host", host);
        }
    }
}
