/*
 * Checks the screens the DSE drawer opens by building each one directly with
 * Robolectric.buildActivity, with DSE001 signed in. The profile test builds ProfileActivity twice
 * from the same intent and switches the stored user in between. The first build reads DSE001 and
 * the second reads DSE002. The portal and manual tests read the access token from the database and
 * look for it in the URL each WebView last loaded. The manual test also calls the WebView client's
 * and download listener's callbacks by hand, since Robolectric loads no pages.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import com.peldera.pvleadmanagement.ui.aboutus.AboutUsActivity;
import com.peldera.pvleadmanagement.ui.cxmanual.CXManualActivity;
import com.peldera.pvleadmanagement.ui.loyalty.LoyaltyActivity;
import com.peldera.pvleadmanagement.ui.profile.ProfileActivity;
import com.peldera.pvleadmanagement.ui.zoomableImageView.ZoomableImageViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

/** The screens the drawer opens: profile, about us, loyalty portal, CX manual; and the image zoom. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreensTest extends HomeTestSupport {

    @Test
    public void profileShowsTheUserAndTheFaceRegistration() throws Exception {
        signedIn("reg_done");
        // The title extra is passed in; the same intent is reused for the second user's screen
        // below.
        Intent intent = new Intent(app, ProfileActivity.class).putExtra("title", app.getString(R.string.title_profile));
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        assertEquals("Ravi Kumar", textOf(profile, R.id.dsmName));
        assertEquals("DSE001", textOf(profile, R.id.userLogin));
        // The check-in layout's visibility is set after setup, so it is awaited. Once it shows,
        // the no-check-in layout must be gone.
        waitUntil(() -> profile.findViewById(R.id.checkInLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, profile.findViewById(R.id.noCheckInLayout).getVisibility());

        // a user with no face registration is offered the check-in registration
        storeUser("DSE002");
        // Built anew after storeUser so this screen reads DSE002, whose missing face registration
        // swaps which layout shows.
        ProfileActivity other = Robolectric.buildActivity(ProfileActivity.class, intent).setup().get();
        waitUntil(() -> other.findViewById(R.id.noCheckInLayout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, other.findViewById(R.id.checkInLayout).getVisibility());
        // The check-in button is expected to start the check-in registration screen, which
        // started(...) looks for.
        other.findViewById(R.id.checkInButton).performClick();
        started(com.peldera.pvleadmanagement.ui.checkinregistration.CheckinRegistrationActivity.class);
    }

    @Test
    public void aboutLoyaltyAndCxManualOpenWithTheirContent() throws Exception {
        signedIn("reg_done");
        // Read before the screens start; the loyalty and manual URLs must both carry this token.
        String token = db.getToken().getACCESS_TOKEN();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertTrue(textOf(about, R.id.tvAboutLink).length() > 0);

        LoyaltyActivity loyalty = Robolectric.buildActivity(LoyaltyActivity.class).setup().get();
        String portal = shadowOf((WebView) loyalty.findViewById(R.id.web_pageview)).getLastLoadedUrl();
        assertTrue(portal, portal.contains(token));

        CXManualActivity manual = Robolectric.buildActivity(CXManualActivity.class).setup().get();
        WebView web = manual.findViewById(R.id.webView);
        String page = shadowOf(web).getLastLoadedUrl();
        // The token followed by a slash: the manual's URL carries it as a path segment.
        assertTrue(page, page.contains(token + "/"));
        // getShownDialogs holds the dialogs of every screen in this test. Only the dialog whose
        // wrapped base context is this manual screen is its loading dialog.
        android.app.Dialog loading = ShadowDialog.getShownDialogs().stream()
                .filter(d -> ((android.content.ContextWrapper) d.getContext()).getBaseContext() == manual).findFirst().get();
        assertTrue(loading.isShowing());
        // Calling the page-finished callback by hand must dismiss the loading dialog.
        shadowOf(web).getWebViewClient().onPageFinished(web, page);
        assertTrue(!loading.isShowing());

        // of what the page hands over for download, only a PDF goes to the download manager
        shadowOf(web).getDownloadListener().onDownloadStart("https://manual.example/index.html", "", "", "text/html", 10);
        // The HTML download is dropped. After both calls only one request is queued, so the PDF's
        // request sits at index 0.
        shadowOf(web).getDownloadListener().onDownloadStart("https://manual.example/cx-manual.pdf", "", "", "application/pdf", 10);
        ShadowDownloadManager downloads = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, downloads.getRequestCount());
        assertEquals("https://manual.example/cx-manual.pdf", shadowOf(downloads.getRequest(0)).getUri().toString());
        // The PDF goes to the Download folder under the fixed name downloaded_file.pdf.
        assertTrue(shadowOf(downloads.getRequest(0)).getDestination().getPath().endsWith("/Download/downloaded_file.pdf"));
    }

    @Test
    public void zoomShowsTheImageOfTheResourceId() {
        // Nothing is signed in here; the screen needs only the drawable's id in the resId extra.
        Intent intent = new Intent(app, ZoomableImageViewActivity.class).putExtra("resId", R.drawable.cng);
        ZoomableImageViewActivity zoom = Robolectric.buildActivity(ZoomableImageViewActivity.class, intent).setup().get();
        assertNotNull(((ImageView) zoom.findViewById(R.id.zoomImageView)).getDrawable());
    }
}
