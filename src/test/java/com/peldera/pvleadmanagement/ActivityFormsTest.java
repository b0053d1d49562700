/*
 * Robolectric tests that open CreateActivityActivity on a row of today's list and drive its update
 * form through the ActivityTestSupport helpers. Each test first submits incomplete input and
 * checks the toast or dialog that refuses it. It then completes the form and waits for the success
 * dialog. Finally it reads the activity back from the search endpoint and checks for status Done
 * and the typed comment. The alert test also covers the location permission request and the
 * low-accuracy dialog before handing a location fix to the fragment.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.peldera.pvleadmanagement.ui.update_activity.CreateActivityActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.AlertActivityFragment;

/** The reminder and alert updates of today's list, with a stand-in of their own (they mark its rows done). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp-xhdpi")
public class ActivityFormsTest extends ActivityTestSupport {

    @Test
    public void reminderUpdateChecksTheModeThenSaves() throws Exception {
        // setup() takes the activity through create, start and resume, so the form is on screen
        // before the first tap.
        Activity form = Robolectric.buildActivity(CreateActivityActivity.class, openTodaysRow("Meena Iyer")).setup().get();
        text(form, "Call back");
        tap(form, "Submit");
        // With only the Call back chip chosen and no mode, Submit is refused with the
        // select_act_mode toast.
        assertEquals(app.getString(R.string.select_act_mode), ShadowToast.getTextOfLatestToast());

        tap(form, "Call");
        tap(form, "Done");
        type(form.findViewById(R.id.tv_ins_followups), "Customer wants a weekend visit");
        tap(form, "Call back");
        tap(form, "Submit");
        // Saving is asynchronous, so the test polls until the latest dialog is showing the success
        // text instead of asserting right after the tap.
        waitDrawn(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Activity updated successfully") != null);
        // The saved record is read back from the search endpoint. The response body serves as the
        // assertion message, so a failure shows what was stored.
        String saved = post("/api/pv/activity/search/", "{\"activity_id\":\"ACT-2\"}");
        assertTrue(saved, saved.contains("\"EVT_STAT_CD_s\": \"Done\"") && saved.contains("Customer wants a weekend visit"));
    }

    @Test
    public void alertUpdateNeedsAFixTheStatusAndAChipThenSaves() throws Exception {
        // Without the location permission and with GPS off, the form asks for the permission.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Denied permissions plus GPS turned off make the first form ask for the fine location
        // permission when it opens.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        FragmentActivity asking = Robolectric.buildActivity(CreateActivityActivity.class, openTodaysRow("Farhan Ali")).setup().get();
        // Idling the main looper runs the work the activity posted, including the permission
        // request, before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(asking).getLastRequestedPermission() != null && Arrays.asList(
                shadowOf(asking).getLastRequestedPermission().requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        // Permissions are granted and GPS enabled before a second form is built, so that form
        // starts with location available.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        FragmentActivity form = Robolectric.buildActivity(CreateActivityActivity.class, openTodaysRow("Farhan Ali")).setup().get();
        text(form, "Call back");
        tap(form, "Submit");
        // With no fix yet, Submit shows the low-accuracy dialog. Dismissing it keeps later dialog
        // checks from seeing it.
        assertTrue(dialog("Location accuracy is low").contains("OK"));
        ShadowDialog.getLatestDialog().dismiss();

        // The fix that the fused location provider hands to the form's listener.
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(28.6139);
        fix.setLongitude(77.2090);
        // A 10 m accuracy with the current time gives the fragment a fresh fix that has a set
        // accuracy.
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        // The fix is delivered straight to each AlertActivityFragment in the activity rather than
        // through a location provider.
        form.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AlertActivityFragment)
                .forEach(f -> ((AlertActivityFragment) f).onLocationChanged(fix));
        tap(form, "Submit");
        // Once the fix is in, the next refusal is for the missing status.
        assertEquals(app.getString(R.string.select_act_status), ShadowToast.getTextOfLatestToast());
        tap(form, "Done");
        type(form.findViewById(R.id.followupComments), "Alert handled on call");
        tap(form, "Submit");
        // Even with status and comment filled, this submit is refused with
        // activity_action_min_select_msg. Tapping Call back next lets the following submit
        // succeed.
        assertEquals(app.getString(R.string.activity_action_min_select_msg), ShadowToast.getTextOfLatestToast());
        tap(form, "Call back");
        tap(form, "Submit");
        waitDrawn(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Activity updated successfully") != null);
        // Reads back ACT-3 and checks it the same way the reminder test checks ACT-2.
        String saved = post("/api/pv/activity/search/", "{\"activity_id\":\"ACT-3\"}");
        assertTrue(saved, saved.contains("\"EVT_STAT_CD_s\": \"Done\"") && saved.contains("Alert handled on call"));
    }
}
