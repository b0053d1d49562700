/*
 * Tests creating and updating enquiries, the qualify form's checks, the live green form list,
 * quote creation with its PDF share, and the recommended-EDD cascade. The tests drive screens
 * through helpers from OpportunityTestSupport. Many of them change server state through the UI and
 * then read it back with post to the search endpoints, so they check what was stored, not only
 * what is shown. PhoneSpinnerShadow applies to every test, and the PDF test adds native graphics
 * and PdfDocumentStandIn.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.ui.live_green_form.LiveGreenFormActivity;
import com.peldera.pvleadmanagement.ui.opportunity.CreateOpportunityActivity;
import com.peldera.pvleadmanagement.ui.redd.RecEddActivity;
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity;
import com.peldera.pvleadmanagement.ui.opportunity.fragment.CarDetailsFragment;
import com.peldera.pvleadmanagement.ui.opportunity.fragment.QualifyFragment;

import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.Inflater;

import unnamed.QuotationDetailFragment;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** New enquiries and green forms: create, the qualify form's checks, the live green form list (a stand-in of their own: they add and change enquiries the other tests read). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneSpinnerShadow.class)
public class OpportunityFormsTest extends OpportunityTestSupport {

    private String qualifyToast(QualifyFragment qualify) {
        // Without the reset, a toast left from an earlier step would satisfy the wait before the
        // tap's own toast appears.
        ShadowToast.reset();
        qualify.requireView().findViewById(R.id.btnQualify).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void theQualifyFormAsksForACustomerTypeAndAListedFinancier() throws Exception {
        // Makes the vehicle-makes endpoint fail while the form opens, which shows the "Internal
        // server error" toast. The finally block clears the failure list so later requests succeed
        // again.
        post("/stub/home/", "{\"fail\":[\"/api/pv/opty/qualify/vehicle-makes/\"]}");
        QualifyFragment qualify;
        try {
            qualify = qualifyForm(enquiries(null), "Vikram Singh");
            waitUntil(() -> "Internal server error".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            post("/stub/home/", "{\"fail\":[]}");
        }
        Spinner types = qualify.requireView().findViewById(R.id.sp_customer_type);
        // The list loads asynchronously; more than one entry means the options have arrived after
        // the "Select Customer Type" placeholder.
        waitUntil(() -> types.getCount() > 1);
        pick(types, "Select Customer Type");
        assertEquals("Select Customer Type", qualifyToast(qualify));
        pick(types, "Individual");
        ((CheckBox) qualify.requireView().findViewById(R.id.cb_no_finance)).setChecked(false);
        assertEquals("Select Financier", qualifyToast(qualify));
        ((AutoCompleteTextView) qualify.requireView().findViewById(R.id.ac_financier)).setText("Some Bank");
        assertEquals("Select Financier", qualifyToast(qualify));
        // OPTY-0004 is still at stage "02a Pink Form" on the server, so none of the refused taps
        // qualified it.
        String found = post("/api/pv/opty/search/", "{\"opty_id\":\"OPTY-0004\"}");
        assertTrue(found, found.contains("\"STAGE_NAME_s\": \"02a Pink Form\""));
    }

    /** The list of the form on top, once it shows rows. */
    private RecyclerView greenForms(LiveGreenFormActivity screen) {
        // The fragment's view can appear after the activity is set up, so the test waits for it
        // and then for the list to lay out rows.
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container).getView() != null);
        RecyclerView list = screen.getSupportFragmentManager().findFragmentById(R.id.container).requireView().findViewById(R.id.rvOptyList);
        waitDrawn(() -> list.getChildCount() > 0);
        return list;
    }

    @Test
    public void liveGreenFormsListTheGreenFormsAgainAfterAQualify() throws Exception {
        signedIn("reg_done");
        Intent intent = new Intent(app, LiveGreenFormActivity.class).putExtra("title", "Live Green Form");
        LiveGreenFormActivity screen = Robolectric.buildActivity(LiveGreenFormActivity.class, intent).setup().get();
        assertEquals("Live Green Form", screen.getSupportActionBar().getTitle().toString());
        card(greenForms(screen), "Rahul Mehta");
        assertFalse(listed(greenForms(screen), "Asha Verma"));

        // Qualifies OPTY-0001 straight on the server, then sends the refresh broadcast the screen
        // listens for; the reloaded list must now include the second customer.
        post("/api/pv/opty/qualify/", "{\"opty_id\":\"OPTY-0001\",\"contact_id\":\"CON-0001\",\"customer_type\":\"Individual\"}");
        app.sendBroadcast(new Intent("REFRESH_OPTY_FROM_QUALIFY"));
        waitDrawn(() -> greenForms(screen) != null && listed(greenForms(screen), "Asha Verma"));
    }

    /** Create Enquiry as the drawer opens it, up to the car details (contact Ravi Kumar, PPL Urban SUV). */
    private CreateOpportunityActivity carDetails() throws Exception {
        signedIn("reg_done");
        CreateOpportunityActivity screen = Robolectric.buildActivity(CreateOpportunityActivity.class,
                new Intent(app, CreateOpportunityActivity.class)).setup().get();
        ShadowToast.reset();
        // Continue without a chosen contact is refused with the toast checked next.
        tap(screen, "Continue");
        assertEquals("Please select a contact", ShadowToast.getTextOfLatestToast());
        type(shown(screen.getWindow().getDecorView(), R.id.mobileInput), "9876543210");
        tap(screen, "Search contact");
        tap(screen, "Ravi Kumar");
        tap(screen, "Select");
        tap(screen, "Continue");
        // Next before a PPL is picked is refused; after the PPL is picked, Next leads to
        // CarDetailsFragment.
        tap(screen, "Next");
        assertEquals("Please select PPL", ShadowToast.getTextOfLatestToast());
        tap(screen, "Urban SUV");
        tap(screen, "Next");
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CarDetailsFragment);
        return screen;
    }

    @Test
    public void aNewEnquiryIsCreatedForTheContactAndPplAndGoesOnToQualify() throws Exception {
        CreateOpportunityActivity screen = carDetails();
        tap(screen, "Submit");
        // Submit with no purchase date is refused; once "0-15 days" is picked, Submit moves on to
        // the qualify form.
        assertEquals("Please select purchase date", ShadowToast.getTextOfLatestToast());
        pick((Spinner) shown(screen.getWindow().getDecorView(), R.id.spPurchaseByDate), "0-15 days");
        tap(screen, "Submit");
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QualifyFragment);
        String created = ShadowToast.getTextOfLatestToast();
        assertTrue(created, created.matches("Enquiry OPTY-\\d+ created"));
        // The new enquiry id is the second word of the toast, for example "OPTY-0012" from
        // "Enquiry OPTY-0012 created", and is used to search the server.
        String found = post("/api/pv/opty/search/", "{\"opty_id\":\"" + created.split(" ")[1] + "\"}");
        assertTrue(found, found.contains("\"PPL_NAME_s\": \"Urban SUV\"") && found.contains("\"PR_CONTACT_CELL_PH_NUM_s\": \"9876543210\""));
    }

    @Test
    public void updateEnquiryFromAGreenFormCardChangesThatEnquiryAndCreatesNoOther() throws Exception {
        signedIn("reg_done");
        LiveGreenFormActivity green = Robolectric.buildActivity(LiveGreenFormActivity.class,
                new Intent(app, LiveGreenFormActivity.class).putExtra("title", "Live Green Form")).setup().get();
        menuItem(card(greenForms(green), "Rahul Mehta"), "Update Enquiry");
        dialog("Generate Customer Hash");
        // The customer-hash dialog is skipped, then Submit on the green form screen starts the
        // enquiry screen, which is built from that intent.
        tapInDialog("Skip");
        tap(green, "Submit");
        CreateOpportunityActivity screen = Robolectric.buildActivity(CreateOpportunityActivity.class, started(CreateOpportunityActivity.class)).setup().get();
        tap(screen, "Nexa Hatch");
        tap(screen, "Next");
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CarDetailsFragment);
        AutoCompleteTextView variant = (AutoCompleteTextView) shown(screen.getWindow().getDecorView(), R.id.selectVariant);
        // Waits until the variant list has at least three items and the third is the expected
        // variant.
        waitUntil(() -> variant.getAdapter().getCount() > 2 && variant.getAdapter().getItem(2).toString().equals("Nexa Hatch VX CNG"));
        variant.showDropDown();
        // The dropdown's ListView is read from the AutoCompleteTextView's private mPopup field, so
        // the click below goes through the widget's own item-click path.
        ListView rows = ((ListPopupWindow) ReflectionHelpers.getField(variant, "mPopup")).getListView();
        rows.performItemClick(variant.getAdapter().getView(2, null, rows), 2, 2);
        pick((Spinner) shown(screen.getWindow().getDecorView(), R.id.spPurchaseByDate), "0-15 days");
        tap(screen, "Submit");
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QualifyFragment);
        assertEquals("Enquiry OPTY-0002 updated", ShadowToast.getTextOfLatestToast());
        String found = post("/api/pv/opty/search/", "{\"phone_number\":\"9812345678\"}");
        // Searching by the customer's phone must find exactly one enquiry, OPTY-0002, now with the
        // new PPL and variant, so no second enquiry was created.
        assertTrue(found, found.contains("\"total\": 1") && found.contains("\"ROW_ID\": \"OPTY-0002\"")
                && found.contains("\"PPL_NAME_s\": \"Nexa Hatch\"") && found.contains("\"PL_NAME_s\": \"Nexa Hatch VX CNG\""));
    }

    @Test
    public void aQuoteIsCreatedThenFetchedAndShown() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        menuItem(card(list(screen), "Rahul Mehta"), "Create Quote");
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof QuotationDetailFragment);
        // String.valueOf turns a missing toast into "null", so the pattern check can run before
        // any toast exists.
        waitDrawn(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Quote QT\\d+ created"));
        // The quote number is the toast's second word, for example "QT5" from "Quote QT5 created".
        String number = ShadowToast.getTextOfLatestToast().split(" ")[1];
        assertEquals(number, textOf(screen, R.id.quote_no_text_view));
        assertEquals("9812345678", textOf(screen, R.id.phone_text_view));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = PdfDocumentStandIn.class)
    public void sendQuoteWritesThePdfOfTheQuoteAndHandsItToTheShareChooser() throws Exception {
        // a phone starts the app in "/": its paths data/data/<package>/files name its files folder
        Path files = new File("data/data/" + app.getPackageName() + "/files").getAbsoluteFile().toPath();
        Files.createDirectories(files.getParent());
        Files.deleteIfExists(files);
        Files.createSymbolicLink(files, app.getFilesDir().getAbsoluteFile().toPath());
        try {
            ManageOpportunityActivity screen = enquiries(null);
            menuItem(card(list(screen), "Rahul Mehta"), "Create Quote");
            waitDrawn(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).matches("Quote QT\\d+ created"));
            textOf(screen, R.id.quote_no_text_view);
            screen.findViewById(R.id.btnFetch).performClick();
            // The chooser is expected as the next started activity right after the click, with no
            // waiting.
            Intent chooser = Shadows.shadowOf(screen).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("application/pdf", send.getType());
            File pdf = new File(app.getFilesDir(), "pv_lead/Quotation for Rahul Mehta.pdf");
            // The shared URI's path is the file's place under the provider's files root.
            assertEquals("/files/pv_lead/" + pdf.getName(), ((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
            // one A4 page whose image holds the quote's text (dark pixels on white)
            byte[] bytes = Files.readAllBytes(pdf.toPath());
            String text = new String(bytes, StandardCharsets.ISO_8859_1);
            // One page with an A4 MediaBox of 595 by 842 points.
            assertTrue(text.startsWith("%PDF") && text.contains("/Count 1") && text.contains("/MediaBox [0 0 595 842]"));
            // Finds the first image's "stream\n" marker and skips its 7 characters to the first
            // compressed byte. Character index equals byte index under ISO-8859-1.
            int image = text.indexOf("stream\n", text.indexOf("/Subtype /Image")) + 7;
            Inflater inflater = new Inflater();
            inflater.setInput(bytes, image, bytes.length - image);
            // One RGB byte triple per point of the page: 595 × 842 × 3 = 1,502,970 bytes.
            byte[] rgb = new byte[595 * 842 * 3];
            // The stream is inflated as zlib data into the buffer; fewer bytes than the buffer
            // holds leave the rest as zero.
            inflater.inflate(rgb);
            int ink = 0;
            for (byte b : rgb) {
                // & 0xff turns the signed byte into 0 to 255; bytes below 0x80 count as ink.
                ink += (b & 0xff) < 0x80 ? 1 : 0;
            }
            assertTrue("ink " + ink, ink > 1000);
        } finally {
            Files.delete(files);
            // Same cleanup as in the share test: delete the link, then the empty parents up to
            // "app".
            for (File dir = files.getParent().toFile(); !dir.getName().equals("app") && dir.delete(); dir = dir.getParentFile()) {
            }
        }
    }

    /**
     * Picks once the list is filled and the request of its placeholder (asked when the list is set)
     * has been answered, as a user's tap comes after both.
     */
    private void pickAnswered(RecEddActivity screen, int id, String item) {
        // More than one entry means the options have arrived after the placeholder.
        waitUntil(() -> ((Spinner) shown(screen.getWindow().getDecorView(), id)).getCount() > 1);
        // A further 500 ms of real time is pumped, for the request the placeholder triggered to be
        // answered before the pick.
        long answered = System.currentTimeMillis() + 500;
        waitDrawn(() -> System.currentTimeMillis() > answered);
        pick((Spinner) shown(screen.getWindow().getDecorView(), id), item);
    }

    @Test
    public void recEddCascadesPplFuelPlAndColourToTheRecommendedDates() throws Exception {
        signedIn("reg_done");
        RecEddActivity screen = Robolectric.buildActivity(RecEddActivity.class, new Intent(app, RecEddActivity.class)).setup().get();
        // Each pick fills the next list, so the order is PPL, then fuel, then PL, then colour, and
        // then the search shows the recommended date.
        pickAnswered(screen, R.id.sp_ppl, "Nexa Hatch");
        pickAnswered(screen, R.id.sp_fuel, "Petrol");
        pickAnswered(screen, R.id.sp_pl, "Nexa Hatch XZ Petrol");
        pickAnswered(screen, R.id.sp_colour, "Red");
        shown(screen.getWindow().getDecorView(), R.id.search_btn).performClick();
        assertEquals("20/08/2025", textOf(screen, R.id.tvReddDate));
    }
}
