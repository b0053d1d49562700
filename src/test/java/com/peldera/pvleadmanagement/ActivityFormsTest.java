package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.peldera.pvleadmanagement.ui.activities.ActivitiesActivity;
import com.peldera.pvleadmanagement.ui.update_activity.CreateActivityActivity;

import org.junit.Before;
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
public class ActivityFormsTest extends HomeTestSupport {

    @Before
    public void signedInWithGps() throws Exception {
        signedIn("reg_done");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    private View text(Activity screen, String text) {
        waitDrawn(() -> withText(screen.getWindow().getDecorView(), text) != null);
        return withText(screen.getWindow().getDecorView(), text);
    }

    private void tap(Activity screen, String text) {
        View view = text(screen, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private Intent openTodaysRow(String name) {
        ActivitiesActivity list = Robolectric.buildActivity(ActivitiesActivity.class).setup().get();
        text(list, name).performClick();
        return started(CreateActivityActivity.class);
    }

    @Test
    public void reminderUpdateChecksTheModeThenSaves() throws Exception {
        Activity form = Robolectric.buildActivity(CreateActivityActivity.class, openTodaysRow("Meena Iyer")).setup().get();
        text(form, "Call back");
        tap(form, "Submit");
        assertEquals(app.getString(R.string.select_act_mode), ShadowToast.getTextOfLatestToast());

        tap(form, "Call");
        tap(form, "Done");
        type(form.findViewById(R.id.tv_ins_followups), "Customer wants a weekend visit");
        tap(form, "Call back");
        tap(form, "Submit");
        waitDrawn(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Activity updated successfully") != null);
        String saved = post("/api/pv/activity/search/", "{\"activity_id\":\"ACT-2\"}");
        assertTrue(saved, saved.contains("\"EVT_STAT_CD_s\": \"Done\"") && saved.contains("Customer wants a weekend visit"));
    }

    @Test
    public void alertUpdateNeedsAFixTheStatusAndAChipThenSaves() throws Exception {
        FragmentActivity form = Robolectric.buildActivity(CreateActivityActivity.class, openTodaysRow("Farhan Ali")).setup().get();
        text(form, "Call back");
        tap(form, "Submit");
        assertTrue(dialog("Location accuracy is low").contains("OK"));
        ShadowDialog.getLatestDialog().dismiss();

        // The fix that the fused location provider hands to the form's listener.
        android.location.Location fix = new android.location.Location("fused");
        fix.setLatitude(28.6139);
        fix.setLongitude(77.2090);
        fix.setAccuracy(10f);
        fix.setTime(System.currentTimeMillis());
        form.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AlertActivityFragment)
                .forEach(f -> ((AlertActivityFragment) f).onLocationChanged(fix));
        tap(form, "Submit");
        assertEquals(app.getString(R.string.select_act_status), ShadowToast.getTextOfLatestToast());
        tap(form, "Done");
        type(form.findViewById(R.id.followupComments), "Alert handled on call");
        tap(form, "Submit");
        assertEquals(app.getString(R.string.activity_action_min_select_msg), ShadowToast.getTextOfLatestToast());
        tap(form, "Call back");
        tap(form, "Submit");
        waitDrawn(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Activity updated successfully") != null);
        String saved = post("/api/pv/activity/search/", "{\"activity_id\":\"ACT-3\"}");
        assertTrue(saved, saved.contains("\"EVT_STAT_CD_s\": \"Done\"") && saved.contains("Alert handled on call"));
    }
}
