package com.peldera.pvleadmanagement;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.peldera.pvleadmanagement.ui.activities.ActivitiesActivity;
import com.peldera.pvleadmanagement.ui.update_activity.CreateActivityActivity;

import org.junit.Before;
import org.robolectric.Robolectric;

/** Activity and test-drive tests' common ground: DSE001 signed in with location, texts found and tapped. */
public abstract class ActivityTestSupport extends HomeTestSupport {

    @Before
    public void signedInWithGps() throws Exception {
        signedIn("reg_done");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
    }

    /** The first shown text view whose text is text, once the screen shows it. */
    protected View text(Activity screen, String text) {
        waitDrawn(() -> withText(screen.getWindow().getDecorView(), text) != null);
        return withText(screen.getWindow().getDecorView(), text);
    }

    /** Taps the text as a finger would: the nearest clickable view that holds it. */
    protected void tap(Activity screen, String text) {
        View view = text(screen, text);
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static View withText(View view, String text) {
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

    /** Today's list, a tap on the named row, and the update screen it starts. */
    protected Intent openTodaysRow(String name) {
        ActivitiesActivity list = Robolectric.buildActivity(ActivitiesActivity.class).setup().get();
        text(list, name).performClick();
        return started(CreateActivityActivity.class);
    }
}
