/*
 * Runs the whole app under Robolectric as an interactive phone. It prepares the device
 * (qualifiers, device id, clock, connectivity, Firebase), starts the launcher activity, then
 * performs one step per input line. After each step it lets the app settle and prints every
 * visible window as an indented view tree. Activities sit on a stack of controllers whose
 * lifecycle this class drives itself. Each settle round therefore turns the app's start, finish
 * and service requests into starts, result hand-backs and destroys. A failing step prints an error
 * line and the run goes on.
 */
package com.peldera.pvleadmanagement.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start on this host: runs the app under Robolectric as a phone would, from App.onCreate
 * (Robolectric creates the manifest's application) and the manifest's launcher activity, then reads
 * user steps, one a line, from the file named by -Dstart.steps (or standard input) and prints the
 * screen after each. It reaches the app only through the manifest, intents and reflection.
 *
 * Steps ('#' starts a comment; a view is named by its id name or by its text):
 *   type VIEW TEXT       set the text of an edit field
 *   tap VIEW             click a view, a list item, or a dialog button (by its text)
 *   pick VIEW ITEM       choose an item (text or 0-based index) of a spinner or a suggestion list
 *   menu ITEM            choose an options-menu item by title or id name ("home" is the up arrow)
 *   back                 press back
 *   wait [SECONDS]       wait until the app is idle (network answers included), at most SECONDS
 *   time SECONDS         let the clock run on (timers, countdowns)
 *   screen               print the screen
 *   png FILE             save a picture of the screen
 *   grant PERMISSION...  grant permissions (short names work: ACCESS_FINE_LOCATION, location)
 *   deny PERMISSION...   deny permissions; either answers the pending permission request
 *   location LAT LON [ACCURACY]   GPS on, and the device's position set
 *   gps on|off           switch the GPS provider
 *   push KEY=VALUE...    deliver an FCM message (keys notification.title/.body make its notification)
 *   scroll VIEW [PIXELS] scroll a list or scroll view down (default: its height; negative: up)
 *   notification         tap the last notification the app posted (each push prints what it posts)
 *   broadcast [local] ACTION   send a broadcast with the action (local: through LocalBroadcastManager)
 *   network on|off       switch the device's network (the system's connectivity broadcast follows)
 *   drawer               open the screen's navigation drawer
 *   popup ITEM           choose ITEM of the popup menu shown last
 *   quit                 stop
 * Run it with tools/start [steps-file].
 */
@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.Config(shadows = {com.peldera.pvleadmanagement.PhoneSpinnerShadow.class,
        com.peldera.pvleadmanagement.PdfRendererStandIn.class, com.peldera.pvleadmanagement.PdfRendererStandIn.PageStandIn.class,
        com.peldera.pvleadmanagement.PdfDocumentStandIn.class})
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    // Captured once, so all output goes to the stream that was standard output when the run began.
    private final PrintStream out = System.out;
    // Activity controllers in start order, with the last one on top. Finished entries leave the
    // list only in transitions().
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private Application app;
    private String pkg;
    // How many toasts had been shown at the last print, used to mark a repeated toast as earlier.
    private int toastsSeen;
    // The app's messaging service, built and created on the first push and reused after that.
    private ServiceController<? extends Service> messaging;
    // The latest notification a push posted; the notification step fires its content intent.
    private android.app.Notification lastNotification;

    // Lets the class run as a program: JUnit runs run() under the Robolectric runner and failure
    // traces go to standard error. The exit status is 0 only when run() passed.
    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        pkg = app.getPackageName();
        // An empty start.qualifiers keeps Robolectric's default; an unset one gives a 360 by 640
        // dp xhdpi phone.
        String qualifiers = System.getProperty("start.qualifiers", "w360dp-h640dp-xhdpi");
        if (!qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        // every phone has its ANDROID_ID (the app's device id)
        android.provider.Settings.Secure.putString(app.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, System.getProperty("start.device", "start-device-1"));
        deviceFiles();
        // a phone's clock shows the real time, and its system keeps the last connectivity broadcast
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        app.sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
        initFirebase();
        out.println("app: " + app.getClass().getName() + " created");
        Intent launch = launcherIntent();
        out.println("> launch " + launch.getComponent().getClassName());
        start(launch);
        // The first screen gets up to 3 seconds to settle before it is printed.
        settle(3000);
        printScreen();

        String stepsFile = System.getProperty("start.steps", "");
        // Steps come from the file named in start.steps, or from standard input when that is empty
        // or "-".
        BufferedReader in = new BufferedReader(new InputStreamReader(
                stepsFile.isEmpty() || stepsFile.equals("-") ? System.in : new FileInputStream(stepsFile),
                StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            out.println("> " + line);
            if (line.equals("quit")) {
                break;
            }
            // A failing step prints its deepest cause instead of ending the run, so one bad line
            // in a steps file costs only that step. The screen is printed either way.
            try {
                step(line);
                settle(3000);
            } catch (Throwable t) {
                out.println("error: " + describe(t));
            }
            printScreen();
        }
        out.flush();
    }

    /**
     * A phone starts an app's process in "/", so the app's paths "data/data/<package>/files/..."
     * name its files folder: here the same relative path (from the working folder) is a link to
     * the app's files folder for the run, removed when the run ends. Runs share the repository's
     * folder, so the link is made only when the run has a working folder of its own.
     */
    private void deviceFiles() {
        if (new File("tools/start").exists()) {
            return;
        }
        try {
            java.nio.file.Path link = new File("data/data/" + pkg + "/files").getAbsoluteFile().toPath();
            java.nio.file.Files.createDirectories(link.getParent());
            // An earlier link of the same name is removed, so the link always points at this run's
            // files folder.
            java.nio.file.Files.deleteIfExists(link);
            java.nio.file.Files.createSymbolicLink(link, app.getFilesDir().getAbsoluteFile().toPath());
            Runtime.getRuntime().addShutdownHook(new Thread(() -> {
                // the link, then data/data/<package>, data/data and data while they are empty
                File f = link.toFile();
                // delete() fails on a folder that is not empty, which ends the climb. Four rounds
                // cover the link and its three parents.
                for (int up = 0; up < 4 && f.delete(); up++) {
                    f = f.getParentFile();
                }
            }));
        } catch (Exception e) {
            // The run goes on without the link; only paths through data/data are lost.
            out.println("note: no data/data link to the app's files: " + e);
        }
    }

    /** On a phone FirebaseInitProvider (from the merged manifest) does this before the app starts. */
    private void initFirebase() {
        try {
            // Registers a default app only when none exists yet; any failure is printed and the
            // run continues without Firebase.
            if (FirebaseApp.getApps(app).isEmpty()) {
                FirebaseApp.initializeApp(app, new FirebaseOptions.Builder()
                        .setApplicationId("1:000000000000:android:0000000000000000")
                        .setApiKey("AIzaSy00000000000000000000000000000000")
                        .setProjectId("local-stand-in")
                        .setGcmSenderId("000000000000")
                        .build());
            }
        } catch (Throwable t) {
            out.println("note: firebase not initialised: " + t);
        }
    }

    private Intent launcherIntent() throws Exception {
        // start.activity names a class in the app to open instead of the launcher; that intent
        // carries only ACTION_MAIN.
        String forced = System.getProperty("start.activity", "");
        if (!forced.isEmpty()) {
            return new Intent(Intent.ACTION_MAIN).setClassName(pkg, forced);
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        // When several activities declare the launcher category, the first one the package manager
        // returns is used.
        ResolveInfo info = found.get(0);
        return main.setClassName(info.activityInfo.packageName, info.activityInfo.name)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    // ---- activities -------------------------------------------------------------------------

    private Activity top() {
        // Null once every activity has finished and been removed.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    // Follows a phone's order: the previous screen pauses, then the new one is created. The new
    // screen then starts, post-creates, resumes and becomes visible, and only after that is the
    // previous screen stopped. A screen that finishes inside onCreate skips the later stages, and
    // the next transitions() removes it. An implicit intent is resolved first. If it resolves
    // outside the app it is recorded instead, so a later back step can answer the screen that sent
    // it.
    @SuppressWarnings("unchecked")
    private void start(Intent intent) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            // A runtime permission request arrives as an implicit intent with this action. It is
            // not started; it waits for a grant or deny step.
            if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) {
                String[] asked = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
                out.println("-> asks for permissions " + java.util.Arrays.toString(asked) + " (answer: grant/deny)");
                return;
            }
            if (info == null || !pkg.equals(info.activityInfo.packageName)) {
                out.println("-> leaves the app: " + intent + " (back returns)");
                outside = intent;
                outsideFrom = top();
                return;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent.setComponent(component);
        }
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(component.getClassName());
        ActivityController<? extends Activity> previous = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (previous != null && !previous.get().isFinishing()) {
            previous.pause();
            // Services started while the previous screen paused are run now, before the new screen
            // is created.
            services();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        stack.add(controller);
        out.println("-> " + type.getSimpleName());
        controller.create();
        if (!controller.get().isFinishing()) {
            controller.start().postCreate(null).resume().visible().topActivityResumed(true);
        }
        if (previous != null && !previous.get().isFinishing()) {
            previous.stop();
        }
        // With CLEAR_TASK every other screen is marked finished, and transitions() closes them on
        // its next pass.
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            for (ActivityController<? extends Activity> other : new ArrayList<>(stack)) {
                if (other != controller) {
                    other.get().finish();
                }
            }
        }
    }

    /** Starts what the app asked for and closes what it finished, until nothing changes. */
    private boolean transitions() throws Exception {
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
            changed = true;
        }
        changed |= services();
        // Walks from the top down, so removing an entry does not shift the entries still to be
        // checked. Once the top is removed the next one below becomes top, so a chain of finished
        // screens closes one by one.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (controller.get().isFinishing()) {
                boolean wasTop = i == stack.size() - 1;
                out.println("<- " + controller.get().getClass().getSimpleName() + " finished");
                try {
                    controller.pause().stop().destroy();
                } catch (Throwable t) {
                    out.println("error while closing: " + describe(t));
                }
                services();
                stack.remove(i);
                if (wasTop && !stack.isEmpty()) {
                    ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
                    try {
                        // as on a phone, a screen started for a result hands it back before the one below resumes
                        shadowOf(below.get()).receiveResult(controller.get().getIntent(),
                                shadowOf(controller.get()).getResultCode(), shadowOf(controller.get()).getResultIntent());
                    } catch (RuntimeException e) {
                        // it was started without asking for a result
                    }
                    // A screen below that is finishing itself is not resumed; the loop closes it
                    // next.
                    if (!below.get().isFinishing()) {
                        below.restart().resume().topActivityResumed(true);
                    }
                }
                changed = true;
            }
        }
        // True when anything started or closed, which keeps settle() from treating the app as
        // quiet.
        return changed;
    }

    // Running services by class, at most one instance each, as a phone runs one instance of a
    // service.
    private final java.util.Map<Class<?>, ServiceController<? extends Service>> services = new java.util.HashMap<>();

    /** Starts, then stops, the services the app asked for since the last call (a screen's pause or resume). */
    private boolean services() {
        // Starts are handled before stops. A service started and stopped since the last call is
        // therefore created, gets its command, and is then destroyed.
        boolean changed = false;
        Intent next;
        while ((next = shadowOf(app).getNextStartedService()) != null) {
            startService(next);
            changed = true;
        }
        while ((next = shadowOf(app).getNextStoppedService()) != null) {
            stopService(next);
            changed = true;
        }
        return changed;
    }

    /** As on a phone, a stopped service is destroyed, and the windows it added go with it. */
    private void stopService(Intent intent) {
        try {
            // A stop intent without a component, or for a service not in the map, does nothing.
            ServiceController<? extends Service> running = intent.getComponent() == null ? null
                    : services.remove(Class.forName(intent.getComponent().getClassName()));
            if (running != null) {
                out.println("<- service " + running.get().getClass().getSimpleName() + " stopped");
                running.destroy();
            }
        } catch (Throwable t) {
            out.println("error in service: " + describe(t));
        }
    }

    @SuppressWarnings("unchecked")
    private void startService(Intent intent) {
        try {
            ComponentName component = intent.getComponent();
            // An implicit intent, or one naming another package, is resolved; one that does not
            // resolve is printed and skipped.
            if (component == null || !pkg.equals(component.getPackageName())) {
                ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
                if (info == null) {
                    out.println("-> service outside the app: " + intent);
                    return;
                }
                component = new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name);
            }
            Class<? extends Service> type = (Class<? extends Service>) Class.forName(component.getClassName());
            out.println("-> service " + type.getSimpleName());
            // as on a phone, a service already running gets the start command, not a second onCreate
            ServiceController<? extends Service> running = services.get(type);
            // A service that stopped itself is replaced by a new instance that goes through create
            // again.
            if (running != null && !shadowOf(running.get()).isStoppedBySelf()) {
                running.withIntent(intent).startCommand(0, 1);
            } else {
                // startCommand(0, 1) passes no flags and start id 1.
                services.put(type, Robolectric.buildService(type, intent).create().startCommand(0, 1));
            }
        } catch (Throwable t) {
            out.println("error in service: " + describe(t));
        }
    }

    /**
     * Runs the main looper until the app is quiet: no main-thread work, no activity to start or
     * close, and nothing arriving from other threads (network answers) for a short while.
     */
    private void settle(long maxMillis) throws Exception {
        // Rounds are 20 ms apart, and each fifth one draws the windows, so work that moves only
        // while drawing still advances. Example with maxMillis 3000: an app that is idle from the
        // start returns after roughly 400 ms. An app that keeps posting work, starting screens or
        // loading pages uses the full 3 s.
        long end = System.currentTimeMillis() + maxMillis;
        long quietSince = System.currentTimeMillis();
        int rounds = 0;
        while (System.currentTimeMillis() < end) {
            boolean busy = false;
            try {
                // isIdle is read before idle(), because afterwards the looper is idle either way;
                // the check is what records that there was work.
                if (!shadowOf(Looper.getMainLooper()).isIdle()) {
                    busy = true;
                }
                shadowOf(Looper.getMainLooper()).idle();
            } catch (Throwable t) {
                out.println("error: " + describe(t));
                busy = true;
            }
            if (transitions() || pagesLoaded()) {
                busy = true;
            }
            if (busy) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                return;
            }
            if (++rounds % 5 == 0) {
                frame();
            }
            Thread.sleep(20);
        }
    }

    // The last URL reported for each WebView. Weak keys let the WebViews of closed screens be
    // collected.
    private final java.util.Map<android.webkit.WebView, String> pages = new java.util.WeakHashMap<>();

    /** A phone's WebView loads the page it is given and tells its client; here no page is fetched. */
    private boolean pagesLoaded() {
        // Searches the top screen's views depth first. For each WebView whose last loaded URL
        // differs from the recorded one, it calls the client's onPageStarted and onPageFinished
        // once. It returns true when it did, which keeps settle() running.
        Activity activity = top();
        List<View> views = new ArrayList<>();
        if (activity != null && activity.getWindow().peekDecorView() != null) {
            views.add(activity.getWindow().peekDecorView());
        }
        boolean loaded = false;
        while (!views.isEmpty()) {
            View view = views.remove(views.size() - 1);
            if (view instanceof android.webkit.WebView) {
                android.webkit.WebView web = (android.webkit.WebView) view;
                String url = shadowOf(web).getLastLoadedUrl();
                // put returns the previous URL, so each new URL is reported once per WebView.
                if (url != null && !url.equals(pages.put(web, url)) && shadowOf(web).getWebViewClient() != null) {
                    out.println("-> web page loaded: " + url);
                    shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
                    shadowOf(web).getWebViewClient().onPageFinished(web, url);
                    loaded = true;
                }
            } else if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    views.add(((ViewGroup) view).getChildAt(i));
                }
            }
        }
        return loaded;
    }

    // ---- steps ------------------------------------------------------------------------------

    private void step(String line) throws Exception {
        // Splits the line into at most three parts: verb, first argument and the rest, so a text
        // to type may hold spaces. For example, "type remarks call back later" gives the view
        // remarks and the text "call back later". Verbs whose argument is one whole name (tap,
        // menu, png, push, popup, location) take the line after the verb instead.
        String[] words = line.split("\\s+", 3);
        String verb = words[0];
        String arg = words.length > 1 ? words[1] : "";
        String rest = words.length > 2 ? words[2] : "";
        switch (verb) {
            case "type": {
                View view = need(arg);
                if (!(view instanceof TextView)) {
                    throw new IllegalArgumentException(arg + " is no text field");
                }
                view.requestFocus();
                ((TextView) view).setText(rest);
                if (view instanceof EditText) {
                    // the app may have changed the text already (a PIN field clears a wrong PIN)
                    ((EditText) view).setSelection(((EditText) view).getText().length());
                }
                break;
            }
            case "tap":
                // substring(4) drops "tap" and its space, so a view named by multi-word text, such
                // as Call back, can be tapped.
                tap(need(line.substring(4).trim()));
                break;
            case "pick":
                pick(need(arg), rest);
                break;
            case "menu":
                menu(line.substring(5).trim());
                break;
            case "back":
                back();
                break;
            case "wait":
                // With no argument the wait is up to 10 s, and "2.5" gives up to 2500 ms; settle
                // returns sooner once the app is quiet.
                settle(arg.isEmpty() ? 10000 : (long) (Double.parseDouble(arg) * 1000));
                break;
            case "time":
                // the clock runs on; its first 2 s in frames of 50 ms, each drawn as a phone draws
                // its windows (animations that move views, such as an opening drawer, advance
                // while drawing), the rest at once
                long millis = (long) (Double.parseDouble(arg) * 1000);
                // done += next - 50 together with the loop's own += 50 makes done grow by exactly
                // next each round. For time 3 (3000 ms), forty 50 ms frames reach 2000 and one
                // idleFor of 1000 finishes. For time 0.12 the steps are 50, 50 and then 20.
                for (long done = 0; done < millis; done += 50) {
                    long next = done < 2000 ? Math.min(50, millis - done) : millis - done;
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(next));
                    frame();
                    done += next - 50;
                }
                break;
            case "screen":
                break;
            case "png":
                File image = new File(line.substring(4).trim());
                // A relative name is placed under start.root, or under the working folder when
                // that is unset.
                png(image.isAbsolute() ? image : new File(System.getProperty("start.root", "."), image.getPath()));
                break;
            case "grant":
            case "deny":
                permissions(verb.equals("grant"), line.substring(verb.length()).trim().split("\\s+"));
                break;
            case "location":
                location(line.substring(9).trim().split("\\s+"));
                break;
            case "gps":
                // Any word other than on switches the GPS provider off.
                shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, arg.equals("on"));
                break;
            case "scroll": {
                View view = need(arg);
                view.scrollBy(0, rest.isEmpty() ? view.getHeight() : Integer.parseInt(rest.trim()));
                break;
            }
            case "notification":
                if (lastNotification == null) {
                    throw new IllegalStateException("the app has posted no notification");
                }
                // send() fires the PendingIntent; the next settle picks up the activity it starts.
                lastNotification.contentIntent.send();
                break;
            case "push":
                push(line.substring(4).trim());
                break;
            case "network":
                network(arg.equals("on"));
                break;
            case "drawer": {
                View drawer = find("drawerLayout");
                if (!(drawer instanceof androidx.drawerlayout.widget.DrawerLayout)) {
                    throw new IllegalArgumentException("no drawer on the screen");
                }
                ((androidx.drawerlayout.widget.DrawerLayout) drawer).openDrawer(androidx.core.view.GravityCompat.START);
                break;
            }
            case "popup":
                popup(line.substring(6).trim());
                break;
            case "broadcast":
                // With local, the action is the rest of the line; otherwise the first argument is
                // the action.
                if (arg.equals("local")) {
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent(rest));
                } else {
                    app.sendBroadcast(new Intent(arg));
                }
                break;
            default:
                throw new IllegalArgumentException("unknown step: " + verb);
        }
    }

    // Climbs from the named view to the first ancestor that can take the tap. A direct child of an
    // AdapterView is clicked as a list item, so item-click listeners run. Otherwise the first
    // clickable view, or one with a click listener, gets performClick, and a disabled one is noted
    // and still clicked. If no ancestor qualifies, the view itself is clicked.
    private void tap(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.isClickable() || v.hasOnClickListeners()) {
                if (!v.isEnabled()) {
                    out.println("note: " + name(v) + " is disabled");
                }
                v.performClick();
                return;
            }
        }
        view.performClick();
    }

    // Off clears the active network; on sets a connected Wi-Fi network. The sticky broadcast
    // reaches receivers now, and any registered later, with the new state.
    private void network(boolean on) {
        android.net.ConnectivityManager manager =
                (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo.State state = on ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED;
        shadowOf(manager).setActiveNetworkInfo(on ? org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true, state) : null);
        app.sendStickyBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
    }

    // Only visible items match, by title ignoring case or by id name. The popup's click listener
    // is called directly and the popup dismissed, as a tap does. The error lists every title,
    // hidden ones included.
    private void popup(String item) {
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null || !shadowOf(popup).isShowing()) {
            throw new IllegalArgumentException("no popup menu is showing");
        }
        Menu menu = popup.getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem candidate = menu.getItem(i);
            titles.add(String.valueOf(candidate.getTitle()));
            if (candidate.isVisible() && (String.valueOf(candidate.getTitle()).equalsIgnoreCase(item)
                    || item.equals(idName(candidate.getItemId())))) {
                android.widget.PopupMenu.OnMenuItemClickListener listener = shadowOf(popup).getOnMenuItemClickListener();
                if (listener != null) {
                    listener.onMenuItemClick(candidate);
                }
                popup.dismiss();
                return;
            }
        }
        throw new IllegalArgumentException("no popup item '" + item + "' in " + titles);
    }

    private void pick(View view, String item) throws Exception {
        if (view instanceof AutoCompleteTextView) {
            AutoCompleteTextView field = (AutoCompleteTextView) view;
            field.requestFocus();
            // as a user does: a tap on the field, which opens a drop-down's full list; only a field
            // that shows no list then is typed into, and its suggestions narrow to the item
            tap(field);
            if (!field.isPopupShowing() && field.getText().length() == 0 && !item.matches("\\d+")) {
                field.setText(item);
            }
            settle(500);
            field.showDropDown();
            // The drop-down is shown even when the tap did not open it, so its ListView exists and
            // a row can be clicked.
            int position = position(field.getAdapter(), item, field.getAdapter().getCount());
            // Reaches the field's private mPopup by reflection to get the rows that are actually
            // laid out.
            android.widget.ListView rows = ((android.widget.ListPopupWindow)
                    org.robolectric.util.ReflectionHelpers.getField(field, "mPopup")).getListView();
            // Records whether the completion changed the field's text. If it did not, the item's
            // text is set afterwards, so the field always ends up showing the chosen item.
            boolean[] completed = {false};
            android.text.TextWatcher watch = new android.text.TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
                public void onTextChanged(CharSequence s, int start, int before, int count) { completed[0] = true; }
                public void afterTextChanged(android.text.Editable s) { }
            };
            field.addTextChangedListener(watch);
            if (rows != null) {
                // a tap on the row, as on a phone: the field completes and its item click listener runs
                View row = rows.getChildAt(position - rows.getFirstVisiblePosition());
                rows.performItemClick(row != null ? row : field.getAdapter().getView(position, null, rows), position,
                        field.getAdapter().getItemId(position));
            } else {
                field.setListSelection(position);
                field.performCompletion();
            }
            field.removeTextChangedListener(watch);
            if (!completed[0] && !field.getText().toString().equals(field.getAdapter().getItem(position).toString())) {
                field.setText(field.getAdapter().getItem(position).toString());
            }
            return;
        }
        if (!(view instanceof AdapterView)) {
            throw new IllegalArgumentException(name(view) + " is no list");
        }
        AdapterView<?> list = (AdapterView<?>) view;
        int position = position(list.getAdapter(), item, list.getAdapter().getCount());
        // Spinners take setSelection(position, false), so no animation runs; other lists take a
        // plain setSelection.
        if (list instanceof android.widget.AbsSpinner) {
            ((android.widget.AbsSpinner) list).setSelection(position, false);
        } else {
            list.setSelection(position);
        }
    }

    // A text match, ignoring case and surrounding spaces, comes first; only then is a number taken
    // as a 0-based index. In a list of 10, 20, 30, "20" picks index 1 by its text, while "2" picks
    // index 2, the 30.
    private int position(android.widget.Adapter adapter, String item, int count) {
        for (int i = 0; i < count; i++) {
            Object value = adapter.getItem(i);
            if (value != null && value.toString().trim().equalsIgnoreCase(item.trim())) {
                return i;
            }
        }
        if (item.matches("\\d+") && Integer.parseInt(item) < count) {
            return Integer.parseInt(item);
        }
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        throw new IllegalArgumentException("no item '" + item + "' in " + items);
    }

    // home and up call onOptionsItemSelected with android.R.id.home, as the action bar's up arrow
    // does. Other names match an options item by title, ignoring case, or by id name. If
    // Robolectric holds no options menu yet, one is built through the activity's create and
    // prepare callbacks.
    private void menu(String item) {
        Activity activity = top();
        if (item.equals("home") || item.equals("up")) {
            MenuItem home = new org.robolectric.fakes.RoboMenuItem(android.R.id.home);
            activity.onOptionsItemSelected(home);
            return;
        }
        Menu menu = shadowOf(activity).getOptionsMenu();
        if (menu == null) {
            menu = new RoboMenu(activity);
            activity.onCreateOptionsMenu(menu);
            activity.onPrepareOptionsMenu(menu);
        }
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            MenuItem candidate = menu.getItem(i);
            String title = String.valueOf(candidate.getTitle());
            titles.add(title);
            if (title.equalsIgnoreCase(item) || item.equals(idName(candidate.getItemId()))) {
                // as the window does: the activity, then its fragments
                activity.onMenuItemSelected(android.view.Window.FEATURE_OPTIONS_PANEL, candidate);
                return;
            }
        }
        throw new IllegalArgumentException("no menu item '" + item + "' in " + titles);
    }

    private void back() {
        if (outside != null) {
            // back from the outside screen (settings, a browser): its requester gets its answer
            Activity requester = outsideFrom;
            Intent request = outside;
            outside = null;
            // The requester gets RESULT_CANCELED and no data, as back from a screen that set no
            // result would give.
            if (requester != null && !requester.isFinishing()) {
                try {
                    shadowOf(requester).receiveResult(request, Activity.RESULT_CANCELED, null);
                } catch (RuntimeException e) {
                    // it was started without asking for a result
                }
            }
            return;
        }
        List<View> windows = windows();
        // back goes to the top window that takes focus (not to a bubble over other apps)
        windows.removeIf(v -> (params(v).flags & WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE) != 0);
        View topWindow = windows.isEmpty() ? null : windows.get(windows.size() - 1);
        // If the top focusable window is a dialog's, the dialog handles back; a popup window, or
        // no window, leaves back to the activity.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null && dialog.getWindow().getDecorView() == topWindow) {
                dialog.onBackPressed();
                return;
            }
        }
        top().onBackPressed();
    }

    // Short names are widened: location gives both fine and coarse location, and overlay or
    // SYSTEM_ALERT_WINDOW switches the draw-over-apps setting. Any other name without a dot gets
    // the android.permission. prefix, so camera becomes android.permission.CAMERA. Afterwards the
    // top activity's latest request, if not yet answered, gets the current state of each
    // permission it asked for.
    private void permissions(boolean grant, String[] names) {
        List<String> all = new ArrayList<>();
        for (String name : names) {
            if (name.equalsIgnoreCase("location")) {
                all.add(Manifest.permission.ACCESS_FINE_LOCATION);
                all.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            } else if (name.equalsIgnoreCase("SYSTEM_ALERT_WINDOW") || name.equalsIgnoreCase("overlay")) {
                // drawing over other apps is switched in the system settings, not asked for
                org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(grant);
            } else {
                all.add(name.contains(".") ? name : "android.permission." + name.toUpperCase());
            }
        }
        String[] permissions = all.toArray(new String[0]);
        if (grant) {
            shadowOf(app).grantPermissions(permissions);
        } else {
            shadowOf(app).denyPermissions(permissions);
        }
        Activity activity = top();
        if (activity == null) {
            return;
        }
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The set records requests already answered, so a second grant or deny does not deliver
        // the same request again.
        if (request != null && pendingRequests.add(request)) {
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = app.checkSelfPermission(request.requestedPermissions[i]);
            }
            out.println("-> answers permission request " + request.requestCode);
            try {
                // Clears the flag Activity keeps for an unanswered request, as delivery of a real
                // answer does, so the activity can ask again later.
                Field pending = Activity.class.getDeclaredField("mHasCurrentPermissionsRequest");
                pending.setAccessible(true);
                pending.setBoolean(activity, false);
            } catch (ReflectiveOperationException e) {
                out.println("note: " + e);
            }
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    // Keyed by identity, so each request object counts once however its contents compare.
    private final java.util.Set<Object> pendingRequests =
            java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());

    private LocationManager locationManager() {
        return (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    }

    // Switches location on with both the GPS and network providers enabled, then reports the same
    // position from each. Accuracy is 10 m unless given, and each fix is stamped with the current
    // wall and elapsed time.
    private void location(String[] args) {
        LocationManager manager = locationManager();
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(Double.parseDouble(args[0]));
            location.setLongitude(Double.parseDouble(args[1]));
            location.setAccuracy(args.length > 2 ? Float.parseFloat(args[2]) : 10f);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(manager).simulateLocation(location);
        }
    }

    // Turns KEY=VALUE words into the data bundle of an FCM message and hands it to the app's
    // messaging service. Pairs split only before a word followed by =, so values may hold spaces,
    // and surrounding quotes are removed. For example, notification.title="New lead" type=lead
    // gives gcm.notification.title set to New lead and type set to lead.
    @SuppressWarnings("unchecked")
    private void push(String args) throws Exception {
        Bundle bundle = new Bundle();
        for (String pair : args.split("\\s+(?=[\\w.]+=)")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = pair.substring(eq + 1);
            if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            bundle.putString(key.startsWith("notification.") ? "gcm." + key : key, value);
        }
        if (args.matches("(.*\\s)?notification\\.\\w+=.*")) {
            bundle.putString("gcm.n.e", "1"); // FCM marks a message that has a notification part
        }
        bundle.putString("from", "000000000000");
        bundle.putString("google.message_id", "0:" + System.currentTimeMillis());
        if (messaging == null) {
            String name = messagingServiceName();
            messaging = Robolectric.buildService((Class<? extends Service>) Class.forName(name)).create();
        }
        android.app.NotificationManager manager = app.getSystemService(android.app.NotificationManager.class);
        // Notifications already present are remembered, so only the ones this message posts are
        // printed, and the last of them is kept for the notification step.
        List<android.app.Notification> before = shadowOf(manager).getAllNotifications();
        ((FirebaseMessagingService) messaging.get()).onMessageReceived(new RemoteMessage(bundle));
        for (android.app.Notification posted : shadowOf(manager).getAllNotifications()) {
            if (!before.contains(posted)) {
                lastNotification = posted;
                // The content intent's saved intent shows which screen a tap on the notification
                // would open.
                Intent target = posted.contentIntent == null ? null : shadowOf(posted.contentIntent).getSavedIntent();
                out.println("-> notification \"" + posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + "\" \""
                        + posted.extras.getCharSequence(android.app.Notification.EXTRA_TEXT) + "\" opens "
                        + (target == null || target.getComponent() == null ? target : target.getComponent().getShortClassName()));
            }
        }
    }

    // Takes the service that receives MESSAGING_EVENT in the app's manifest. Failing that, it
    // takes the first declared service whose class extends FirebaseMessagingService.
    private String messagingServiceName() throws Exception {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(pkg);
        List<ResolveInfo> found = app.getPackageManager().queryIntentServices(event, 0);
        if (!found.isEmpty()) {
            return found.get(0).serviceInfo.name;
        }
        PackageInfo info = app.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SERVICES);
        if (info.services != null) {
            for (ServiceInfo service : info.services) {
                if (FirebaseMessagingService.class.isAssignableFrom(Class.forName(service.name))) {
                    return service.name;
                }
            }
        }
        throw new IllegalStateException("the manifest names no FCM messaging service");
    }

    // ---- finding views ----------------------------------------------------------------------

    /** The root views of the app's windows, bottom first (activity, then dialogs and pop-ups). */
    @SuppressWarnings("unchecked")
    private List<View> windows() {
        // Reads the platform's private list of attached window roots by reflection, keeping only
        // visible ones. When that gives nothing, it falls back to the top activity's window and
        // the shown dialogs.
        List<View> result = new ArrayList<>();
        try {
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Object instance = global.getMethod("getInstance").invoke(null);
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            for (View view : new ArrayList<>((List<View>) views.get(instance))) {
                if (view.getVisibility() == View.VISIBLE && view.isAttachedToWindow()) {
                    result.add(view);
                }
            }
        } catch (Throwable t) {
            // fall back to the activity's window and the dialogs
        }
        if (result.isEmpty()) {
            Activity activity = top();
            if (activity != null) {
                result.add(activity.getWindow().getDecorView());
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && dialog.getWindow() != null) {
                    result.add(dialog.getWindow().getDecorView());
                }
            }
        }
        Activity activity = top();
        if (activity != null) {
            View decor = activity.getWindow().peekDecorView();
            // only the top activity's windows count (others are stopped but still attached): a phone
            // hides a stopped activity's dialogs with it and removes a finished one's
            result.removeIf(v -> v != decor && (isActivityWindow(v) || ownerOf(v) != null && ownerOf(v) != activity));
        }
        // stacked as a phone stacks them: the screen's window, its dialogs and pop-ups, then windows over other apps
        result.sort(java.util.Comparator.comparingInt(v -> {
            // Ranks are: the activity's base window 0, other application windows such as dialogs
            // and pop-ups 1, system windows 2. List.sort is stable, so windows of one rank keep
            // their listed order.
            int type = params(v).type;
            return type == WindowManager.LayoutParams.TYPE_BASE_APPLICATION ? 0 : type < WindowManager.LayoutParams.FIRST_SYSTEM_WINDOW ? 1 : 2;
        }));
        return result;
    }

    // A root without window layout params is treated as a plain application window with default
    // flags, gravity and offsets.
    private static WindowManager.LayoutParams params(View root) {
        return root.getLayoutParams() instanceof WindowManager.LayoutParams
                ? (WindowManager.LayoutParams) root.getLayoutParams() : new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION);
    }

    // Unwraps ContextWrapper layers, such as a dialog's themed context, until an Activity or a
    // plain context is reached. Null means the window belongs to no activity.
    private static Activity ownerOf(View root) {
        Context context = root.getContext();
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    private boolean isActivityWindow(View root) {
        for (ActivityController<? extends Activity> controller : stack) {
            if (controller.get().getWindow().peekDecorView() == root) {
                return true;
            }
        }
        return false;
    }

    // Looks at what is on screen first and only then scrolls lists; throws when neither finds the
    // name.
    private View need(String name) {
        View view = find(name);
        if (view == null) {
            view = scrollTo(name);
        }
        if (view == null) {
            throw new IllegalArgumentException("no view '" + name + "' on the screen");
        }
        return view;
    }

    /** Scrolls the lists on the screen, as a user would, until a view by that name shows. */
    private View scrollTo(String name) {
        List<android.widget.AbsListView> lists = new ArrayList<>();
        for (View root : windows()) {
            collectLists(root, lists);
        }
        for (android.widget.AbsListView list : lists) {
            // Each move goes one less than the rows on screen, so every page overlaps the last by
            // one row. A list showing 6 rows tries positions 0, 5, 10 and so on; a list with no
            // children moves one row at a time.
            int step = Math.max(1, list.getChildCount() - 1);
            for (int position = 0; position < list.getCount(); position += step) {
                list.setSelection(position);
                // Lets the new selection lay out its rows before the search runs again.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                View found = find(name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void collectLists(View view, List<android.widget.AbsListView> lists) {
        // A hidden view, and everything inside it, is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof android.widget.AbsListView) {
            lists.add((android.widget.AbsListView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /**
     * Top window first; by id name, then by exact text, then by text that contains the name. As a
     * touch reaches the screen on top, a view is not taken where a later screen with a view of that
     * name lies over its screen (a fragment added over another).
     */
    private View find(String name) {
        List<View> windows = windows();
        // The pass loop is outermost. An id match in any window therefore wins over a text match
        // in the top window, and an exact text match wins over a partial one.
        for (int pass = 0; pass < 3; pass++) {
            for (int i = windows.size() - 1; i >= 0; i--) {
                List<View> found = new ArrayList<>();
                find(windows.get(i), name, pass, found);
                for (View view : found) {
                    // Takes the first match in the window that no later-drawn, overlapping match
                    // covers; a match is never covered by itself, since equal indexes do not
                    // count.
                    if (found.stream().noneMatch(other -> beneath(view, other))) {
                        return view;
                    }
                }
            }
        }
        return null;
    }

    private void find(View view, String name, int pass, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        // A match ends the descent, so a matching view's children are not searched.
        if (pass == 0 && name.equals(idName(view.getId()))) {
            found.add(view);
            return;
        }
        String text = label(view);
        if (text != null) {
            if (pass == 1 && text.trim().equalsIgnoreCase(name)
                    || pass == 2 && text.toLowerCase().contains(name.toLowerCase())) {
                found.add(view);
                return;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                find(group.getChildAt(i), name, pass, found);
            }
        }
    }

    /** Whether the other view's branch is drawn later over this one's, from their nearest common parent. */
    private static boolean beneath(View view, View other) {
        // Collects the view and its ancestors up to, but not including, the root. It then climbs
        // from the other view until reaching the parent of one of those branches. The other lies
        // over the view when its branch comes later among that parent's children and the two
        // branches' bounds intersect.
        List<View> mine = new ArrayList<>();
        for (View v = view; v.getParent() instanceof View; v = (View) v.getParent()) {
            mine.add(v);
        }
        for (View v = other; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            ViewGroup parent = (ViewGroup) v.getParent();
            for (View branch : mine) {
                if (branch.getParent() == parent) {
                    return parent.indexOfChild(v) > parent.indexOfChild(branch) && android.graphics.Rect.intersects(
                            new android.graphics.Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()),
                            new android.graphics.Rect(branch.getLeft(), branch.getTop(), branch.getRight(), branch.getBottom()));
                }
            }
        }
        return false;
    }

    // A TextView's own text wins; otherwise a non-empty content description names the view, as for
    // icon buttons.
    private String label(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view.getContentDescription() != null && view.getContentDescription().length() > 0) {
            return view.getContentDescription().toString();
        }
        return null;
    }

    private String idName(int id) {
        // 0 and NO_ID mean the view has no id. An id with no resource entry also gives null.
        if (id == View.NO_ID || id == 0) {
            return null;
        }
        try {
            Resources resources = app.getResources();
            return resources.getResourceEntryName(id);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    private String name(View view) {
        String id = idName(view.getId());
        return view.getClass().getSimpleName() + (id != null ? " #" + id : "");
    }

    // ---- printing ---------------------------------------------------------------------------

    private void printScreen() {
        StringBuilder text = new StringBuilder();
        Activity activity = top();
        if (activity == null) {
            text.append("== no activity (the app has closed)\n");
        }
        for (View root : windows()) {
            boolean isActivity = activity != null && root == activity.getWindow().peekDecorView();
            if (isActivity) {
                text.append("== activity ").append(activity.getClass().getSimpleName());
                CharSequence title = activity.getTitle();
                if (title != null && title.length() > 0) {
                    text.append(" \"").append(title).append('"');
                }
                text.append('\n');
            } else {
                text.append("== ").append(dialogOf(root) != null ? "dialog" : "window").append('\n');
            }
            print(root, 1, text);
        }
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            // The latest toast stays readable after it is printed, so it counts as fresh only when
            // the shown count grew since the last print; otherwise it is marked earlier.
            boolean fresh = ShadowToast.shownToastCount() != toastsSeen;
            toastsSeen = ShadowToast.shownToastCount();
            text.append("toast").append(fresh ? "" : " (earlier)").append(": \"").append(toast).append("\"\n");
        }
        out.print(text);
        out.flush();
    }

    private Dialog dialogOf(View root) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.getWindow() != null && dialog.getWindow().peekDecorView() == root) {
                return dialog;
            }
        }
        return null;
    }

    private void print(View view, int depth, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(view.getId());
        String label = view instanceof TextView ? ((TextView) view).getText().toString() : null;
        // A view is printed when it has an id of its own (action bar ids and the content frame's
        // id are skipped), a text, or is an edit field, a checkable or a clickable image. Other
        // views only pass their children on. Depth grows only for printed views, so unprinted
        // layout wrappers add no indent.
        boolean shown = id != null && !id.startsWith("action_bar") && !id.equals("content")
                || (label != null && !label.isEmpty()) || view instanceof EditText
                || view instanceof Checkable || view instanceof ImageView && view.isClickable();
        if (shown) {
            for (int i = 0; i < depth; i++) {
                text.append("  ");
            }
            text.append(view.getClass().getSimpleName());
            if (id != null) {
                text.append(" #").append(id);
            }
            if (label != null && !label.isEmpty()) {
                text.append(" \"").append(label.replace("\n", "\\n")).append('"');
            } else if (view instanceof TextView && ((TextView) view).getHint() != null) {
                text.append(" hint=\"").append(((TextView) view).getHint()).append('"');
            }
            if (view instanceof Checkable) {
                text.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
            }
            if (view instanceof AdapterView && ((AdapterView<?>) view).getSelectedItem() != null) {
                text.append(" selected=\"").append(((AdapterView<?>) view).getSelectedItem()).append('"');
            }
            if (!view.isEnabled()) {
                text.append(" (disabled)");
            }
            text.append('\n');
            depth++;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth, text);
            }
        }
    }

    // Draws each window into one scratch bitmap, replaced only when a larger window needs it; the
    // picture is discarded, since running the draw is the point.
    private void frame() {
        for (View root : windows()) {
            if (root.getWidth() > 0 && root.getHeight() > 0) {
                if (frameBitmap == null || frameBitmap.getWidth() < root.getWidth() || frameBitmap.getHeight() < root.getHeight()) {
                    frameBitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frameBitmap));
            }
        }
    }

    private Bitmap frameBitmap;
    // An intent that left the app, set by start(); a back step answers its requester and clears
    // it.
    private Intent outside;
    // The screen that was on top when that intent left the app.
    private Activity outsideFrom;

    private void png(File file) throws Exception {
        List<View> windows = windows();
        if (windows.isEmpty()) {
            throw new IllegalStateException("nothing on the screen");
        }
        // the phone's screen, each window at the place its gravity gives it (the top screen's window
        // fills it, a dialog is centred and dims what is beneath it)
        int width = app.getResources().getDisplayMetrics().widthPixels;
        int height = app.getResources().getDisplayMetrics().heightPixels;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        android.graphics.Rect screen = new android.graphics.Rect(0, 0, width, height);
        android.graphics.Rect place = new android.graphics.Rect();
        for (View root : windows) {
            WindowManager.LayoutParams params = params(root);
            if ((params.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) {
                // A dimming window first darkens everything drawn so far by its dimAmount, then is
                // drawn over it.
                canvas.drawColor(Color.argb(params.dimAmount, 0f, 0f, 0f));
            }
            // Gravity.apply turns the window's gravity and x, y offsets into a place on the
            // screen. A centred 600 by 400 window on a 720 by 1280 screen starts at 60, 440.
            Gravity.apply(params.gravity, root.getWidth(), root.getHeight(), screen, params.x, params.y, place, root.getLayoutDirection());
            int save = canvas.save();
            canvas.translate(place.left, place.top);
            root.draw(canvas);
            canvas.restoreToCount(save);
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        out.println("saved " + file + " (" + width + "x" + height + ")");
    }

    // Reports the deepest cause, stopping at a throwable that is its own cause, with at most its
    // first six stack frames.
    private static String describe(Throwable t) {
        Throwable cause = t;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        StringBuilder text = new StringBuilder(cause.toString());
        StackTraceElement[] trace = cause.getStackTrace();
        for (int i = 0; i < Math.min(6, trace.length); i++) {
            text.append("\n    at ").append(trace[i]);
        }
        return text.toString();
    }
}
