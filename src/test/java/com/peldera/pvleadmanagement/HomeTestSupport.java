package com.peldera.pvleadmanagement;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import unnamed.AppPrefs;

/** The DSE home's tests: DSE001 signed in, the home screen started, views read and tapped. */
public abstract class HomeTestSupport extends AuthTestSupport {

    /** DSE001 signed in with the given stored registration status, its status checked just now. */
    protected void signedIn(String regStatus) throws Exception {
        storeUser("DSE001");
        db.updatePin("1234");
        db.saveRegStatus(regStatus);
        new AppPrefs(app).setString("reg_time", String.valueOf(System.currentTimeMillis()));
    }

    protected ActivityController<NavigationActivity> home() {
        ActivityController<NavigationActivity> home = Robolectric.buildActivity(NavigationActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** LocalBroadcastManager keeps its receivers in a static: each test starts without the last one's screens. */
    @org.junit.After
    public void forgetLocalReceivers() throws Exception {
        java.lang.reflect.Field instance = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Runs the main looper until done holds, letting the clock run so that layout passes happen. */
    protected void waitDrawn(java.util.function.BooleanSupplier done) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** The text of the first shown view with this id, once it is not empty. */
    protected String textOf(Activity screen, int id) {
        waitUntil(() -> shown(screen.getWindow().getDecorView(), id) != null
                && ((TextView) shown(screen.getWindow().getDecorView(), id)).getText().length() > 0);
        return ((TextView) shown(screen.getWindow().getDecorView(), id)).getText().toString();
    }

    protected static View shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
