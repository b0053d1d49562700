/*
 * Drives the notification screens under Robolectric for a user signed in through HomeTestSupport.
 * Each test compares what a screen shows with the same server answers, fetched directly through
 * server and notification. Helpers open NotificationActivity for a type, wait for RecyclerView
 * rows to be laid out, tap system rows by title, and drain started activities to find one with a
 * given action. The tests cover the tab counts, paging and search, refusal of empty search text,
 * detail images, the PDF download and sharing, system routing by message type, calling, and FCM
 * push handling. Read flags are polled on the server because the app sets them through
 * asynchronous requests.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.peldera.pvleadmanagement.data.api.notification.Data;
import com.peldera.pvleadmanagement.data.api.notification.SysNotificationData;
import com.peldera.pvleadmanagement.fcm.service.FirebaseMessagingService;
import com.peldera.pvleadmanagement.ui.live_green_form.LiveGreenFormActivity;
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity;
import com.peldera.pvleadmanagement.ui.notification.NotificationActivity;
import com.peldera.pvleadmanagement.ui.notification.NotificationDetailsActivity;
import com.peldera.pvleadmanagement.ui.notification.PdfViewActivity;
import com.peldera.pvleadmanagement.ui.notification.systemNotification.SHSystemNotificationDetailsActivity;
import com.peldera.pvleadmanagement.ui.notification.systemNotification.SystemNotificationDetailsActivity;
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity;
import com.peldera.pvleadmanagement.ui.splash.SplashActivity;
import com.peldera.pvleadmanagement.ui.zoomableImageView.ZoomableImageViewActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import unnamed.AppConfig;
import unnamed.BusinessNotificationsFragment;
import unnamed.SystemNotificationFragment;

/** Business and system notifications, their details, calls and the FCM push, from a signed-in DSE. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest extends HomeTestSupport {

    /** The stand-in's answer to the signed-in user's request (the app's own Authorization header). */
    private static JsonObject server(String path, String json) throws Exception {
        // The host comes from the api.host system property and the stored auth token is sent, so
        // the answers are those the signed-in user's screens receive.
        Request request = new Request.Builder().url(System.getProperty("api.host") + path)
                .header("Authorization", AppConfig.getAuthToken())
                .post(RequestBody.create(json, MediaType.get("application/json"))).build();
        // try-with-resources closes the response; the body is expected to be present and to be a
        // JSON object.
        try (okhttp3.Response response = new OkHttpClient().newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static JsonObject notification(String list, int id) throws Exception {
        // Looks only at the first 100 entries from offset 0, so an id outside them ends in the
        // AssertionError below.
        for (JsonElement n : server(list, "{\"offset\":0,\"size\":100}").getAsJsonArray("data")) {
            if (n.getAsJsonObject().get("id").getAsInt() == id) {
                return n.getAsJsonObject();
            }
        }
        throw new AssertionError("no notification " + id);
    }

    private NotificationActivity notifications(String type) {
        // The two types used here are "bussiness_notification" and "system_notification", spelled
        // as the activity reads them.
        Intent intent = new Intent(app, NotificationActivity.class).putExtra("NOTIFICATION_TYPE", type);
        return Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
    }

    private static Fragment tab(NotificationActivity screen) {
        // The tab on show is whichever fragment currently fills R.id.container.
        return screen.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The list's row at position, laid out on the screen. */
    private View row(RecyclerView list, int position) {
        // RecyclerView binds only rows near the visible area, so the position is scrolled to
        // first, then the test waits for its holder to exist.
        list.scrollToPosition(position);
        waitDrawn(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the system notification titled title (the adapter listens on the row's card). */
    private void tapSystem(RecyclerView list, String title) {
        // The list loads asynchronously, so the scan waits until the adapter exists and has rows.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Each position is scrolled into view in turn, so rows below the first screen are still
        // found.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View card = row(list, i).findViewById(R.id.cardView);
            if (title.equals(((TextView) card.findViewById(R.id.txtTitle)).getText().toString())) {
                card.performClick();
                // Idling runs the work the click posts, such as an activity start or a dialog,
                // before the caller checks for it.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /** The next started activity that does action (a chooser or the dialer names no component). */
    private Intent startedWith(String action) {
        // A one-element array, because the lambda cannot assign a local variable.
        Intent[] found = new Intent[1];
        waitUntil(() -> {
            // Every poll drains the whole queue of started activities, keeping the last one with
            // the action and dropping the rest. Later calls therefore cannot see activities
            // started before this one.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (action.equals(i.getAction())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void bellOpensNotificationsWithBothTabsAndTheirCounts() throws Exception {
        signedIn("reg_done");
        NavigationActivity home = home().get();
        // The bell menu item; the notification screen is then built from the intent the home
        // screen started.
        home.onOptionsItemSelected(new RoboMenuItem(R.id.action_notification));
        NotificationActivity screen = Robolectric.buildActivity(NotificationActivity.class,
                started(NotificationActivity.class)).setup().get();
        // Both counts are compared as strings with the server's count answer for the same user.
        JsonObject counts = server("/api/pv_notification/count/", "{}");
        assertEquals(counts.get("business_notification_count").getAsString(), textOf(screen, R.id.tv_buss_noti_count));
        assertEquals(counts.get("system_notification_count").getAsString(), textOf(screen, R.id.tv_sys_noti_count));
        // the home screen had no business count yet, so the system tab comes first
        assertTrue(tab(screen) instanceof SystemNotificationFragment);
        // Idling runs the fragment transaction the tab click posts, so the container holds the new
        // tab before the check.
        screen.findViewById(R.id.business_notification_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab(screen) instanceof BusinessNotificationsFragment);
    }

    @Test
    public void businessListPagesSearchesAndOpensATappedNotificationAsRead() throws Exception {
        signedIn("reg_done");
        NotificationActivity screen = notifications("bussiness_notification");
        RecyclerView list = screen.findViewById(R.id.rvNotification);
        // The first page holds 10 rows.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 10);
        int total = server("/api/pv_notification/list/", "{}").get("total_count").getAsInt();
        // Each pass scrolls one list height, which loads further pages, until the adapter holds
        // the server's total_count.
        waitDrawn(() -> {
            list.scrollBy(0, list.getHeight());
            return list.getAdapter().getItemCount() == total;
        });

        ((TextView) screen.findViewById(R.id.search_by_notifications)).setText("offer");
        screen.findViewById(R.id.searchNotifIconImg).performClick();
        // The expected number of rows is the server's own total_count for the same search text.
        int matches = server("/api/pv_notification/search/", "{\"search_text\":\"offer\"}").get("total_count").getAsInt();
        waitUntil(() -> list.getAdapter().getItemCount() == matches);

        // The first search result is opened; the details screen gets it as Data under "param1",
        // and its title or description must contain the search text.
        row(list, 0).performClick();
        Data opened = (Data) started(NotificationDetailsActivity.class).getSerializableExtra("param1");
        assertTrue((opened.getTitle() + opened.getDescription()).toLowerCase().contains("offer"));
        // Polls the server list until the opened id shows read_flag true; a failed request becomes
        // an assertion failure.
        waitUntil(() -> {
            try {
                return notification("/api/pv_notification/list/", opened.getId()).get("read_flag").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void emptySearchTextIsRefusedOnBothLists() throws Exception {
        signedIn("reg_done");
        NotificationActivity business = notifications("bussiness_notification");
        RecyclerView businessList = business.findViewById(R.id.rvNotification);
        waitUntil(() -> businessList.getAdapter().getItemCount() > 0);
        // The search field is empty: the tap must show the valid_search_text toast and leave the
        // first page of 10 rows as it was.
        business.findViewById(R.id.searchNotifIconImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.valid_search_text), ShadowToast.getTextOfLatestToast());
        assertEquals(10, businessList.getAdapter().getItemCount());

        // Reset so the next toast check sees only what the system screen shows.
        ShadowToast.reset();
        NotificationActivity system = notifications("system_notification");
        RecyclerView systemList = system.findViewById(R.id.recyclerView);
        waitUntil(() -> systemList.getAdapter().getItemCount() > 0);
        int shown = systemList.getAdapter().getItemCount();
        // On the system screen the search icon is R.id.imageView.
        system.findViewById(R.id.imageView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.valid_search_text), ShadowToast.getTextOfLatestToast());
        assertEquals(shown, systemList.getAdapter().getItemCount());
    }

    @Test
    public void detailsOpenImagesInZoomDownloadThePdfAndShareTheFiles() throws Exception {
        signedIn("reg_done");
        // a phone starts the app in "/": its paths data/data/<package>/files name its files folder
        Path files = new File("data/data/" + app.getPackageName() + "/files").getAbsoluteFile().toPath();
        Files.createDirectories(files.getParent());
        // Any file or link left by an earlier run is deleted first, because createSymbolicLink
        // fails when the path already exists.
        Files.deleteIfExists(files);
        // The link points at the app's files directory, so files the app writes under that path
        // end up where app.getFilesDir() finds them.
        Files.createSymbolicLink(files, app.getFilesDir().getAbsoluteFile().toPath());
        try {
            // Notification 101 is decoded with Gson from the server's list entry, the same form
            // the list screen passes on.
            Data data = new Gson().fromJson(notification("/api/pv_notification/list/", 101), Data.class);
            NotificationDetailsActivity screen = Robolectric.buildActivity(NotificationDetailsActivity.class,
                    new Intent(app, NotificationDetailsActivity.class).putExtra("param1", data)).setup().get();

            ViewPager pager = screen.findViewById(R.id.view_pager);
            // Waits for one pager page per image and at least one laid-out child before tapping
            // the first image.
            waitDrawn(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == data.getImages().size()
                    && pager.getChildCount() > 0);
            pager.getChildAt(0).findViewById(R.id.imageView).performClick();
            assertTrue(data.getImages().contains(started(ZoomableImageViewActivity.class).getStringExtra("imgUrl")));

            ((ViewGroup) screen.findViewById(R.id.container_dwnload_icons)).getChildAt(0).performClick();
            // The PDF is written under pvlead/ in the files directory. ISO-8859-1 maps each byte
            // to one character, so "%PDF" checks the file's first four bytes.
            assertEquals("suv_offer_terms.pdf", started(PdfViewActivity.class).getStringExtra("pdf_filename"));
            File pdf = new File(app.getFilesDir(), "pvlead/suv_offer_terms.pdf");
            assertTrue(new String(Files.readAllBytes(pdf.toPath()), "ISO-8859-1").startsWith("%PDF"));

            screen.findViewById(R.id.shareButton).performClick();
            // Sharing goes through a chooser, and the SEND_MULTIPLE intent it wraps is read from
            // EXTRA_INTENT.
            Intent share = startedWith(Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
            assertEquals("Title : " + data.getTitle() + "\nDescription : " + data.getDescription(),
                    share.getStringExtra(Intent.EXTRA_TEXT));
            List<Uri> streams = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            // One stream for each image plus one for the downloaded PDF.
            assertEquals(data.getImages().size() + 1, streams.size());
            for (Uri uri : streams) {
                // Every shared URI must be a content URI with the app's provider authority.
                assertEquals("content://com.peldera.pvleadmanagement.provider", uri.getScheme() + "://" + uri.getAuthority());
            }
        } finally {
            // Deletes the link, not its target. The loop then removes the parent folders while
            // they are empty, and stops at a folder named "app", at the first it cannot delete, or
            // at the root.
            Files.delete(files);
            for (File dir = files.getParent().toFile(); dir != null && !dir.getName().equals("app") && dir.delete(); ) {
                dir = dir.getParentFile();
            }
        }
    }

    @Test
    public void systemListTapMarksReadAndOpensTheDetails() throws Exception {
        signedIn("reg_done");
        NotificationActivity screen = notifications("system_notification");
        RecyclerView list = screen.findViewById(R.id.recyclerView);
        // Tapping the row starts the details screen; the test builds it from that intent and
        // checks the shown fields.
        tapSystem(list, "New lead assigned");
        Intent opened = started(SystemNotificationDetailsActivity.class);
        SystemNotificationDetailsActivity details = Robolectric.buildActivity(SystemNotificationDetailsActivity.class, opened).setup().get();
        assertEquals("Rahul Mehta", textOf(details, R.id.tv_cust_name_val));
        assertEquals("OPTY-0002", textOf(details, R.id.tv_opty_id_val));
        waitUntil(() -> {
            try {
                // Notification 203 is the one titled "New lead assigned"; its read flag is set on
                // the server after the tap.
                return notification("/api/pv_notification/system/list/", 203).get("read_flag").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void systemNotificationsRouteByMessageType() throws Exception {
        signedIn("reg_done");
        NotificationActivity screen = notifications("system_notification");
        RecyclerView list = screen.findViewById(R.id.recyclerView);

        // Each tap takes the next started activity or dialog before the next row is tapped, so the
        // order below matters. The EDD dialog is closed before moving on.
        tapSystem(list, "Revised EDD for your booking"); // edd: the check-EDD dialog
        assertEquals("UQ00003", ((TextView) dialogWith(R.id.tvUqidVal).findViewById(R.id.tvUqidVal)).getText().toString());
        dialogWith(R.id.imgview_close).findViewById(R.id.imgview_close).performClick();

        tapSystem(list, "Walk-in registered by the hostess"); // showroom_hostess
        started(SHSystemNotificationDetailsActivity.class);
        tapSystem(list, "Lead score updated"); // leadscoring_notification: the live green form
        assertEquals("SUPER HOT", started(LiveGreenFormActivity.class).getStringExtra("lead_category"));
        tapSystem(list, "Follow up reminder"); // Reminder: the enquiry
        Intent enquiry = started(ManageOpportunityActivity.class);
        assertEquals("OPTY-0001", enquiry.getStringExtra("OptyId"));
        assertEquals("Reminder", enquiry.getStringExtra("Todo_s"));
        tapSystem(list, "Call back requested"); // any other type: the details
        // Types with no route of their own open the details screen, which gets the row's
        // SysNotificationData under "param1".
        assertEquals(206, ((SysNotificationData) started(SystemNotificationDetailsActivity.class)
                .getSerializableExtra("param1")).getId());
    }

    @Test
    public void callDialsTheCustomerOrTheMaskedNumberWhenFlagged() throws Exception {
        signedIn("reg_done");
        // With CALL_PHONE granted, the first case places the call directly, while the flagged case
        // opens the dialer with the number the masked-call request returned.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE);
        String[] expected = {Intent.ACTION_CALL + " tel:9812345678", Intent.ACTION_DIAL + " tel:1800345678"};
        int[] ids = {203, 206}; // 206 has waybeo_flag: the number to dial comes from the masked-call request
        for (int i = 0; i < ids.length; i++) {
            SysNotificationData data = new Gson().fromJson(notification("/api/pv_notification/system/list/", ids[i]), SysNotificationData.class);
            SystemNotificationDetailsActivity details = Robolectric.buildActivity(SystemNotificationDetailsActivity.class,
                    new Intent(app, SystemNotificationDetailsActivity.class).putExtra("param1", data)).setup().get();
            details.findViewById(R.id.layout_mobile).performClick();
            // The action is the part of the expected string before the space, and the whole string
            // is action plus tel: data.
            Intent call = startedWith(expected[i].split(" ")[0]);
            assertEquals(expected[i], call.getAction() + " " + call.getData());
        }
        // the masked-call request refused (error 803): the server's message
        SysNotificationData noNumber = new Gson().fromJson(notification("/api/pv_notification/system/list/", 207), SysNotificationData.class);
        SystemNotificationDetailsActivity details = Robolectric.buildActivity(SystemNotificationDetailsActivity.class,
                new Intent(app, SystemNotificationDetailsActivity.class).putExtra("param1", noNumber)).setup().get();
        details.findViewById(R.id.layout_mobile).performClick();
        // Notification 207's masked-call request is refused, and the server's message appears in a
        // dialog.
        dialog("Customer number is missing");
    }

    @Test
    public void pushBroadcastsAndPostsANotificationThatOpensTheScreenOfItsType() throws Exception {
        signedIn("reg_done");
        List<Intent> broadcasts = new ArrayList<>();
        // Collects local broadcasts with the action "Notification" that the push handler sends.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("Notification"));
        // The service is only created, so onMessageReceived can be called directly with
        // RemoteMessage objects built from bundles.
        FirebaseMessagingService service = Robolectric.buildService(FirebaseMessagingService.class).create().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        Bundle data = new Bundle();
        // The "message" value is JSON: notification_type picks the screen the posted notification
        // opens, and unique_id becomes its text.
        data.putString("message", "{\"notification_type\":\"system_notification\",\"unique_id\":\"EDD revised\"}");
        service.onMessageReceived(new RemoteMessage(data));
        // LocalBroadcastManager delivers sendBroadcast through the main looper, so the looper is
        // idled before the broadcast is counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, broadcasts.size());
        Notification posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("EDD revised", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent opens = shadowOf(posted.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), opens.getComponent().getClassName());
        assertEquals("system_notification", opens.getStringExtra("NOTIFICATION_TYPE"));

        // a notification whose body is no JSON: the body is the text, and the app's start opens
        manager.cancelAll();
        Bundle plain = new Bundle();
        // These keys give the message a notification body and no "message" value.
        plain.putString("gcm.n.e", "1");
        plain.putString("gcm.notification.body", "Showroom closed on Sunday");
        service.onMessageReceived(new RemoteMessage(plain));
        posted = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Showroom closed on Sunday", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(SplashActivity.class.getName(), shadowOf(posted.contentIntent).getSavedIntent().getComponent().getClassName());
    }
}
