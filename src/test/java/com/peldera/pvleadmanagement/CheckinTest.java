/*
 * Robolectric tests, run with native graphics, of face registration, the daily check-in and the
 * two history screens. Each test signs in through storeUser, stores a PIN and grants only the
 * permissions it names. It may also switch location on and simulate a fix. It then opens a screen
 * and takes pictures through the camera dialog. The assertions cover dialogs, toasts, started
 * screens and the request lines SERVER records. Check-in window times are set on the server
 * through /stub/checkin/ before a screen opens. Request lines are read by prefix, and
 * clearRequests comes right before the step being checked so that only its calls are counted.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.data.api.checkIn.DataCheckIn;
import com.peldera.pvleadmanagement.ui.checkinregistration.CheckinRegistrationActivity;
import com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory.CheckInDetailsActivity;
import com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory.CheckInHistoryActivity;
import com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory.CheckInRegistrationDetailsActivity;
import com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory.CheckInRegistrationHistoryActivity;
import com.peldera.pvleadmanagement.ui.digital_checkin.DigitalCheckInActivity;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Face registration, the daily check-in and their histories, signed in as DSE001 (approved, consent given). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckinTest extends AuthTestSupport {
    /**
     * Recorded request lines take the form "METHOD path status"; these two match successful face
     * calls.
     */
    private static final String FACE_REGISTRATION = "POST /api/digital-check-in/user/face-registration/ 200";
    private static final String FACE_UPLOAD = "POST /api/digital-check-in/user/face-images-upload/ 200";

    /**
     * With no arguments no permission is granted, which the history tests do not need.
     */
    private void signedIn(String... granted) throws Exception {
        storeUser("DSE001");
        db.updatePin("1234");
        shadowOf(app).grantPermissions(granted);
    }

    /** Location on, and the device's position set, as the start's location step sets it. */
    private void deviceAt(double latitude, double longitude) {
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The point (0, 0) means "no fix": location stays on but no position is simulated, so
        // screens that need a position have none.
        if (latitude != 0 || longitude != 0) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(latitude);
            fix.setLongitude(longitude);
            fix.setAccuracy(10f);
            fix.setTime(System.currentTimeMillis());
            // Wall time and elapsed-realtime time are both set to now, so the fix carries current
            // timestamps.
            fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(fix);
        }
    }

    private <T extends Activity> T open(Class<T> screen) {
        T activity = Robolectric.buildActivity(screen).setup().get();
        // Idles once more so work posted during start-up has run before the test continues.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the camera from view, takes the picture and keeps it. */
    private void takePicture(View view) {
        tap(view);
        Dialog camera = dialogWith(R.id.captureButton);
        tap(camera.findViewById(R.id.captureButton));
        // After a capture the preview's OK shows; tapping it keeps the picture on the screen.
        waitUntil(() -> camera.findViewById(R.id.textOk).isShown());
        tap(camera.findViewById(R.id.textOk));
    }

    private void takeThreePoses(Activity screen) {
        // The order is left tilt, right tilt, front. After these three the submit button shows.
        for (int pose : new int[]{R.id.image_left_tilt, R.id.image_right_titl, R.id.image_front}) {
            takePicture(screen.findViewById(pose));
        }
    }

    private List<String> requests(String prefix) {
        List<String> found = new ArrayList<>();
        for (String request : SERVER.requests()) {
            if (request.startsWith(prefix)) {
                found.add(request);
            }
        }
        return found;
    }

    /** Runs the main looper until done holds, letting the clock run so that layout passes happen. */
    private void waitDrawn(java.util.function.BooleanSupplier done) {
        waitUntil(() -> {
            // Each round moves the looper clock 50 ms on top of AuthTestSupport's 25 ms real
            // sleep, so delayed layout and binding work runs.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** Clicks the list row that shows text, as a tap on it reaches the row's listener. */
    private void tapRow(RecyclerView list, String text) {
        View view = find(list, text);
        // Climbs from the found text to the first ancestor with a click listener, usually the row
        // item view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        tap(view);
    }

    private static View find(View view, String text) {
        // Unlike the isShown search in ActivityTestSupport, this one matches attached views
        // whether or not they are shown.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void faceRegistrationSendsTheRequestThenTheThreePosesInOrderAndGoesHome() throws Exception {
        signedIn(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        deviceAt(28.6139, 77.2090);
        CheckinRegistrationActivity screen = open(CheckinRegistrationActivity.class);
        // This account's approval dialog appears first and has to be closed with OK before the
        // poses can be taken.
        assertTrue(dialog("Your face registration is approved.").contains("Face Registration"));
        tapInDialog("OK");
        takeThreePoses(screen);
        assertTrue(screen.findViewById(R.id.btnSubmit).isShown());
        SERVER.clearRequests();

        tap(screen.findViewById(R.id.btnSubmit));
        dialog("Your face registration has been submitted successfully");
        // Submitting sends exactly one registration request and then three uploads, in that order
        // and with nothing between them.
        assertEquals(List.of(FACE_REGISTRATION, FACE_UPLOAD, FACE_UPLOAD, FACE_UPLOAD), requests("POST /api/digital-check-in/user/face"));
        // Reads the newest history entry, which must be pending and hold all three pose images.
        String newest = post("/api/digital-check-in/user/face-registration/history/", "{\"login_id\":\"DSE001\",\"offset\":0,\"size\":1}");
        assertTrue(newest, newest.contains("\"status\": \"Pending\"") && newest.contains("left_tilt_pose")
                && newest.contains("right_tilt_pose") && newest.contains("frontal_pose"));
        tapInDialog("OK");
        started(NavigationActivity.class);
    }

    @Test
    public void refusingTheCameraClosesRegistration() throws Exception {
        signedIn(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        CheckinRegistrationActivity screen = open(CheckinRegistrationActivity.class);
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        // Feeds the denial straight to the screen; the screen then finishes with the toast.
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(screen.isFinishing());
        assertEquals("Permissions not granted by the user.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void submittingWithoutLocationPermissionWarnsAndWithoutAFixAsksToRefresh() throws Exception {
        signedIn(Manifest.permission.CAMERA);
        deviceAt(0, 0);
        CheckinRegistrationActivity screen = open(CheckinRegistrationActivity.class);
        dialog("Your face registration is approved.");
        tapInDialog("OK");
        takeThreePoses(screen);
        SERVER.clearRequests();
        tap(screen.findViewById(R.id.btnSubmit));
        // With no location permission the warning dialog shows.
        dialog(app.getString(R.string.location_warning));

        // With permission but no fix the screen asks to refresh location, and no face request has
        // been sent at either step.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        tap(screen.findViewById(R.id.btnSubmit));
        dialog(app.getString(R.string.location_acmsg));
        assertEquals(List.of(), requests("POST /api/digital-check-in/user/face"));

        DigitalCheckInActivity checkIn = open(DigitalCheckInActivity.class);
        // Taking away the coarse permission alone is enough for the check-in screen to warn as
        // well.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        takePicture(checkIn.findViewById(R.id.selfieImageView));
        tap(checkIn.findViewById(R.id.checkInButton));
        dialog(app.getString(R.string.location_warning));
    }

    @Test
    public void dailyCheckInShowsTheWindowAndAnswersExpiredDoneAndAlreadyDone() throws Exception {
        signedIn(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        deviceAt(28.6139, 77.2090);
        // A window from 00:00 to 00:00 makes the day's window closed: the status shows Inactive in
        // red, and a check-in is answered with the expired dialog.
        post("/stub/checkin/", "{\"start\":\"00:00\",\"end\":\"00:00\"}");
        DigitalCheckInActivity closed = open(DigitalCheckInActivity.class);
        TextView status = closed.findViewById(R.id.checkInStatusText);
        waitUntil(() -> status.getText().length() > 0);
        assertEquals("Inactive", status.getText().toString());
        assertEquals(Color.RED, status.getCurrentTextColor());
        takePicture(closed.findViewById(R.id.selfieImageView));
        tap(closed.findViewById(R.id.checkInButton));
        assertTrue(dialog("Check-In Window Has Expired").contains("The check-in window for today has expired"));
        tapInDialog("OK");

        // A window from 00:00 to 23:59 covers the whole day, so the status is Active in green and
        // the window text reads "00:00 - 23:59".
        post("/stub/checkin/", "{\"start\":\"00:00\",\"end\":\"23:59\"}");
        DigitalCheckInActivity screen = open(DigitalCheckInActivity.class);
        TextView open = screen.findViewById(R.id.checkInStatusText);
        waitUntil(() -> open.getText().length() > 0);
        assertEquals("Active", open.getText().toString());
        assertEquals(Color.GREEN, open.getCurrentTextColor());
        assertEquals("00:00 - 23:59", ((TextView) screen.findViewById(R.id.checkInWindowText)).getText().toString());
        // The last check-in time is shown as the server returns it.
        assertEquals("2026-12-12 08:58:00", ((TextView) screen.findViewById(R.id.lastCheckInText)).getText().toString());
        takePicture(screen.findViewById(R.id.selfieImageView));
        tap(screen.findViewById(R.id.checkInButton));
        dialog("Digital User check-in has been accepted successfully.");
        tapInDialog("OK");
        // After the accepted check-in the selfie button shows again. A second check-in is then
        // refused as already done.
        assertTrue(screen.findViewById(R.id.takeSelfieButton).isShown());

        takePicture(screen.findViewById(R.id.selfieImageView));
        tap(screen.findViewById(R.id.checkInButton));
        assertTrue(dialog("Check-In Already Done").contains("You have already checked in today"));
    }

    @Test
    public void checkInHistoryPagesAndOpensOnlyRejectedEntries() throws Exception {
        signedIn();
        CheckInHistoryActivity screen = open(CheckInHistoryActivity.class);
        RecyclerView list = screen.findViewById(R.id.checkinlist);
        // The first page holds 10 entries. Scrolling to the last one makes the screen request the
        // next page, so two history requests are recorded.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() > 10);
        assertEquals(2, requests("POST /api/digital-check-in/user/check-in/history/").size());

        list.scrollToPosition(0);
        // Scrolls back to the top so the status rows are bound before they are searched.
        waitDrawn(() -> find(list, "Rejected") != null);
        // An approved entry only shows a toast. A rejected one opens the details screen with its
        // DataCheckIn as the "response" extra.
        tapRow(list, "Approved");
        assertEquals("Only supported for rejected entries.", ShadowToast.getTextOfLatestToast());
        tapRow(list, "Rejected");
        Intent details = started(CheckInDetailsActivity.class);
        DataCheckIn entry = (DataCheckIn) details.getSerializableExtra("response");
        assertEquals("Location outside the dealership radius", entry.getReason_of_rejection());
    }

    @Test
    public void registrationHistoryOpensDetailsWhoseSelfiesZoom() throws Exception {
        signedIn();
        CheckInRegistrationHistoryActivity screen = open(CheckInRegistrationHistoryActivity.class);
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        // The rejected entry is found after scrolling to the end, where it is waited for until
        // drawn.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitDrawn(() -> find(list, "Rejected") != null);
        tapRow(list, "Rejected");
        Intent intent = started(CheckInRegistrationDetailsActivity.class);

        // Robolectric records the start but does not create the screen, so the test builds it from
        // the recorded intent.
        Activity details = Robolectric.buildActivity(CheckInRegistrationDetailsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Face not clearly visible", ((TextView) details.findViewById(R.id.rejectionReasonText)).getText().toString());
        // Tapping the left image opens a zoom dialog titled for that pose; its close button
        // dismisses it.
        tap(details.findViewById(R.id.leftImage));
        Dialog zoom = dialogWith(R.id.close_img);
        assertEquals("Left Tilt Selfie", ((TextView) zoom.findViewById(R.id.nameTextView)).getText().toString());
        tap(zoom.findViewById(R.id.close_img));
        assertTrue(!zoom.isShowing());
    }

    @Test
    public void theToolbarStaysAfterAPoseIsTaken() throws Exception {
        signedIn(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        deviceAt(28.6139, 77.2090);
        CheckinRegistrationActivity screen = open(CheckinRegistrationActivity.class);
        dialog("Your face registration is approved.");
        tapInDialog("OK");
        takePicture(screen.findViewById(R.id.image_left_tilt));
        assertTrue(screen.findViewById(R.id.toolbar).isShown());
    }

    @Test
    public void dailyCheckInAsksForLocationOnceTheCameraIsAnswered() throws Exception {
        signedIn();
        deviceAt(28.6139, 77.2090);
        DigitalCheckInActivity screen = open(DigitalCheckInActivity.class);
        // The request made at start-up is kept, so a new request can be told apart by identity.
        ShadowActivity.PermissionsRequest before = shadowOf(screen).getLastRequestedPermission();
        // A phone shows one permission request at a time: the camera's (code 10) is the one on screen.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // Answering the camera request leads the screen to ask for both location permissions, fine
        // and coarse, in that order.
        screen.onRequestPermissionsResult(10, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertTrue(asked != before);
        assertEquals(List.of(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                List.of(asked.requestedPermissions));
    }
}
