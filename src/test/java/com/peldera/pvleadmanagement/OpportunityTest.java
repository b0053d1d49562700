package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import com.peldera.pvleadmanagement.ui.opportunity.fragment.QualifyFragment;

import unnamed.ActionablesFragment;
import unnamed.OptyDetailFragment;
import unnamed.OptyListFragment;

/** Enquiries of a DSE: DSE001 signed in, ManageOpportunityActivity started as the home screen starts it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneSpinnerShadow.class)
public class OpportunityTest extends OpportunityTestSupport {

    @Test
    public void myEnquiriesListTheUsersEnquiriesAndDashboardTilesOpenTheActivityList() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActionablesFragment);
        RecyclerView list = list(screen);
        assertEquals(4, list.getAdapter().getItemCount());
        card(list, "Asha Verma");
        card(list, "02 Open Green Form");

        ManageOpportunityActivity tile = enquiries("total_pending_activities");
        assertEquals(OptyListFragment.class, tile.getSupportFragmentManager().findFragmentById(R.id.container).getClass());
    }

    @Test
    public void aCardOpensTheEnquiryDetails() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        card(list(screen), "Rahul Mehta").findViewById(R.id.cardRelRoot).performClick();
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof OptyDetailFragment);
        assertEquals("Enquiry Details", screen.getSupportActionBar().getTitle().toString());
        assertEquals("OPTY-0002", textOf(screen, R.id.tvId));
        assertEquals("Rahul Mehta", textOf(screen, R.id.tvName));
        assertEquals("Walk-in", textOf(screen, R.id.tvChannelType));
    }

    private Dialog lostForm(String name) throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        menuItem(card(list(screen), name), "Mark as Lost");
        return dialogWith(R.id.reason_to_lost);
    }

    private String okToast(Dialog form) {
        ShadowToast.reset();
        ((AlertDialog) form).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void markAsLostSendsTheReasonAndSummaryAndTheEnquiryIsClosedLost() throws Exception {
        Dialog form = lostForm("Asha Verma");
        pick((Spinner) form.findViewById(R.id.reason_to_lost), "Finance Rejected");
        ((EditText) form.findViewById(R.id.close_summary_edt)).setText("Loan not approved");
        ((AlertDialog) form).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(dialog("marked as lost").contains("Enquiry OPTY-0001 marked as lost"));
        String found = post("/api/pv/opty/search/", "{\"opty_id\":\"OPTY-0001\"}");
        assertTrue(found, found.contains("\"STAGE_NAME_s\": \"07 Closed Lost\"") && found.contains("Loan not approved"));
    }

    @Test
    public void theLostFormAsksForAReasonAndForBrandAndSubBrandOfACompetitor() throws Exception {
        Dialog form = lostForm("Rahul Mehta");
        assertEquals("Please select a reason to lost", okToast(form));
        pick((Spinner) form.findViewById(R.id.reason_to_lost), "Competition");
        assertEquals("Please select a brand", okToast(form));
        pick((Spinner) form.findViewById(R.id.lost_to_brand), "Hyundai");
        waitDrawn(() -> ((Spinner) form.findViewById(R.id.lost_to_sub_brand)).getCount() > 1);
        assertEquals(app.getString(R.string.sub_brand_error), okToast(form));
        assertTrue(form.isShowing());
    }

    @Test
    public void qualifyingAPinkFormSendsTheGreenFormAndTheListComesBack() throws Exception {
        ManageOpportunityActivity screen = enquiries(null);
        QualifyFragment qualify = qualifyForm(screen, "Vikram Singh");
        pick((Spinner) qualify.requireView().findViewById(R.id.sp_customer_type), "Individual");
        qualify.requireView().findViewById(R.id.btnQualify).performClick();
        waitDrawn(() -> "Enquiry OPTY-0004 qualified".equals(ShadowToast.getTextOfLatestToast()));
        waitDrawn(() -> screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ActionablesFragment);
        String found = post("/api/pv/opty/search/", "{\"opty_id\":\"OPTY-0004\"}");
        assertTrue(found, found.contains("\"STAGE_NAME_s\": \"02 Open Green Form\"") && found.contains("\"CUSTOMER_TYPE_s\": \"Individual\""));
    }
}
