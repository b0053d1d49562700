/*
 * Base for the sign-in tests. SERVER is one backend per test class, reached through the api.host
 * property. Every test gets the Application, a fixed ANDROID_ID and the AppDatabase in @Before,
 * and @After clears the static database singletons. Network answers are delivered on the main
 * looper, so the helpers wait by running it until a condition holds. started() collects every
 * intent the app has started and then searches them. The dialog helpers search the view tree of
 * the latest dialog. post() calls the backend directly, so tests can seed it or read it back.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginRequest;
import com.peldera.pvleadmanagement.data.api.loginmodel.LoginResponse;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.AppConfig;
import unnamed.AppDatabase;
import unnamed.ApplicationDbHelper;

/** Sign-in tests' common ground: the stand-in backend, waiting for answers, screens and dialogs. */
public abstract class AuthTestSupport {
    @ClassRule
    public static final StandInServer SERVER = new StandInServer();
    protected Application app;
    protected AppDatabase db;
    /**
     * getNextStartedActivity removes each intent it returns. Keeping them here lets several
     * started() calls in one test still find screens drained by an earlier call.
     */
    private final List<Intent> started = new ArrayList<>();

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "robo-device-1");
        // Read after the settings change, so the database instance is the one this test's code
        // will use.
        db = AppDatabase.provider.getInstance();
    }

    /** App.onCreate opens the database once per process (both hold it in a static); each test starts from a new one. */
    @After
    public void forgetDatabase() throws Exception {
        // Sets the static field named "instance" to null on both classes, so the next getInstance
        // builds a new one. A class without that field makes getDeclaredField throw, which fails
        // the test in @After.
        for (Class<?> type : new Class<?>[]{AppDatabase.class, ApplicationDbHelper.class}) {
            Field instance = type.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    /** Runs the main looper until done holds (network answers arrive on it), at most 15 s. */
    protected void waitUntil(BooleanSupplier done) {
        // Has a 15000 ms deadline. Each round idles the main looper, checks the condition, then
        // sleeps 25 ms so that background threads can post their answers. That is at most about
        // 600 rounds.
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt is turned into an assertion failure, so the test stops instead of
                // running on.
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting");
    }

    /** The intent that started the screen, once the app has started it. */
    protected Intent started(Class<?> screen) {
        waitUntil(() -> find(screen) != null);
        return find(screen);
    }

    private Intent find(Class<?> screen) {
        // Drains every newly started intent into the kept list before searching.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
            started.add(i);
        }
        for (Intent i : started) {
            // Intents without an explicit component are skipped. The first match in start order
            // wins, so the earliest start of a screen is returned.
            if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                return i;
            }
        }
        return null;
    }

    /** All texts of the latest dialog, once one shows a text containing part. */
    protected String dialog(String part) {
        // Requiring the text means an older dialog still marked latest does not end the wait
        // early.
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog()).contains(part));
        return texts(ShadowDialog.getLatestDialog());
    }

    /** The latest dialog, once it holds the view id. */
    protected Dialog dialogWith(int id) {
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(id) != null);
        return ShadowDialog.getLatestDialog();
    }

    protected void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Clicks the first shown text view in depth-first order whose text equals the given text
        // ignoring case, then idles so the click's posted work runs.
        click(dialog.getWindow().getDecorView(), text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equalsIgnoreCase(text) && view.isShown()) {
            // performClick returns false when the view has no listener; the search then goes on to
            // the next views.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String texts(Dialog dialog) {
        StringBuilder all = new StringBuilder();
        collect(dialog.getWindow().getDecorView(), all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view instanceof TextView && view.isShown()) {
            // Each shown text is followed by a newline, so a part is normally matched within one
            // view's text.
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    protected static void type(View field, String text) {
        // Requests focus first, as typing would, then sets the text directly.
        field.requestFocus();
        ((TextView) field).setText(text);
    }

    /** The backend's sign-in of user, stored as the login screen stores it, and the device registered. */
    protected LoginResponse storeUser(String user) throws Exception {
        LoginRequest request = new LoginRequest("com.peldera.pvleadmanagement", "1.1.0", AppConfig.getDeviceId(app),
                "Welcome@123", user, "", "", "", "", "", "", "", "0.0", "0.0", true, "true");
        // Signs in over HTTP with the request and turns the JSON answer into a LoginResponse.
        LoginResponse response = new Gson().fromJson(post("/api/pv/login/", new Gson().toJson(request)), LoginResponse.class);
        // Clears any stored login first, so only this user is stored. The employee data saved is
        // the first entry of the response's data list.
        db.dropLoginTable();
        db.saveLoginWithEmployee(request, response);
        db.saveEmployeeData(response.getData().get(0));
        // Registers this device for the user with an empty reg_id.
        post("/api/pv/device/register/", "{\"device_id\":\"" + AppConfig.getDeviceId(app) + "\",\"reg_id\":\"\"}");
        return response;
    }

    /** Posts JSON to the stand-in backend and returns its answer. */
    protected static String post(String path, String json) throws Exception {
        // api.host is read on each call, so a test that points it at another server sends its
        // posts there.
        Request request = new Request.Builder().url(System.getProperty("api.host") + path)
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        // try-with-resources closes the response after its body has been read as a string.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }
}
