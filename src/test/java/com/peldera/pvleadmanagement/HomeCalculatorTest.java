/*
 * Drives the CNG calculator screen through its spinners, text fields and calculate button,
 * checking the savings it shows and the message each bad input raises. It also checks the EMI
 * calculator, both as a fragment reached from the enquiry list and through its view model
 * directly. Sign-in, waiting, dialog checks and text reads come from the shared support class, and
 * the phone spinner shadow is installed for every test here.
 */
package com.peldera.pvleadmanagement;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;


import com.peldera.pvleadmanagement.ui.cng_calculator.activities.CngCalculator;
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import unnamed.EmiCalculatorFragment;
import unnamed.EmiCalculatorViewModel;

/** The CNG calculator's savings and checks; the EMI calculator. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PhoneSpinnerShadow.class)
public class HomeCalculatorTest extends OpportunityTestSupport {

    /**
     * Signs in with a finished registration and returns the screen once both spinners have loaded,
     * with more than one product and at least one state, so later picks can find their items.
     */
    private CngCalculator cng() throws Exception {
        signedIn("reg_done");
        CngCalculator screen = Robolectric.buildActivity(CngCalculator.class).setup().get();
        waitUntil(() -> ((Spinner) screen.findViewById(R.id.spnr_product)).getCount() > 1
                && ((Spinner) screen.findViewById(R.id.spnr_state)).getCount() > 0);
        return screen;
    }

    /**
     * Selects every position whose text equals item, so with duplicates the last match wins, and
     * if none matches the selection stays as it was. Idling the main looper lets the spinner's
     * selection listener run before the caller reads the fields that depend on it.
     */
    private void pick(CngCalculator screen, int spinner, String item) {
        Spinner view = screen.findViewById(spinner);
        for (int i = 0; i < view.getCount(); i++) {
            if (view.getItemAtPosition(i).toString().equals(item)) {
                view.setSelection(i);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(CngCalculator screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void fuelStateProductAndRunningGiveTheSavings() throws Exception {
        CngCalculator screen = cng();
        pick(screen, R.id.spnr_state, "Maharashtra");
        pick(screen, R.id.spnr_product, "Hatch CNG");
        // Picking a state and then a product fills in the fuel price on its own; the test only
        // reads it.
        assertEquals("104.21", ((EditText) screen.findViewById(R.id.edt_petrol_diesel_price)).getText().toString());
        type(screen, R.id.textMonthlyRunning, "1500");
        type(screen, R.id.textMileagePetrolDieselCar, "18");
        screen.findViewById(R.id.calculate_btn).performClick();
        waitUntil(() -> screen.findViewById(R.id.lytSaving).getVisibility() == View.VISIBLE);
        // 1500 km at 18 km/l of 104.21 against 26.49 km/kg of 76.00: 8684.17 - 4303.51 a month
        assertEquals("₹ 4380.66", textOf(screen, R.id.rs_monthly));
        assertEquals("₹ 146.02", textOf(screen, R.id.rs_daily));
        // The yearly figure is twelve unrounded months, 4380.6559 × 12 = 52567.87, not 12 ×
        // 4380.66 = 52567.92; the daily figure likewise is 4380.6559 / 30 = 146.02.
        assertEquals("₹ 52567.87", textOf(screen, R.id.rs_yearly));
    }

    @Test
    public void checksStopTheCalculationWithTheirMessages() throws Exception {
        CngCalculator screen = cng();
        pick(screen, R.id.spnr_state, "Maharashtra");
        screen.findViewById(R.id.calculate_btn).performClick();
        // Without a product the check fails early with a toast, not a dialog.
        assertEquals("Please select Product", ShadowToast.getTextOfLatestToast());

        pick(screen, R.id.spnr_product, "Hatch CNG");
        // A monthly running of zero is refused with its own dialog.
        type(screen, R.id.textMonthlyRunning, "0");
        screen.findViewById(R.id.calculate_btn).performClick();
        dialog(app.getString(R.string.valid_monthly_running));

        type(screen, R.id.textMonthlyRunning, "1500");
        type(screen, R.id.edt_cng_price, "");
        screen.findViewById(R.id.calculate_btn).performClick();
        dialog(app.getString(R.string.valid_cng_price));

        type(screen, R.id.edt_cng_price, "76.00");
        // A mileage of 31 is refused, while 18 passed in the savings test.
        type(screen, R.id.textMileagePetrolDieselCar, "31");
        screen.findViewById(R.id.calculate_btn).performClick();
        dialog(app.getString(R.string.valid_mileage));

        pick(screen, R.id.spnr_state, "Gujarat");
        // Picking a state with no known petrol price raises its dialog on the selection alone,
        // without pressing calculate.
        dialog(app.getString(R.string.petrol_price_not_found));
    }

    @Test
    public void emiCalculatorFromTheEnquiryListGivesTheInstalmentOfAmountInterestAndMonths() throws Exception {
        ManageOpportunityActivity screen = enquiries("total_pending_activities");
        optionsItem(screen, "EMI Calculator");
        assertEquals("EMI Calculator", screen.getSupportActionBar().getTitle().toString());
        View view = ((EmiCalculatorFragment) screen.getSupportFragmentManager().findFragmentById(R.id.container)).requireView();
        ((EditText) view.findViewById(R.id.amntTxt)).setText("100000");
        ((EditText) view.findViewById(R.id.interestTxt)).setText("12");
        ((EditText) view.findViewById(R.id.monthsTxt)).setText("12");
        // No button is pressed, because the instalment field updates as the three inputs change.
        // 8884.88 is 100000 at 1% a month over 12 months: 1000 × 1.01^12 / (1.01^12 − 1) = 1000 ×
        // 1.12683 / 0.12683.
        assertEquals("8884.88", ((EditText) view.findViewById(R.id.emiTxt)).getText().toString());
    }

    @Test
    public void emiWithoutInterestSplitsTheAmountAndIncompleteInputGivesNothing() {
        EmiCalculatorViewModel model = new EmiCalculatorViewModel();
        // With zero interest the amount is split evenly, 12000 / 12 = 1000.00, while an empty
        // interest or zero months give an empty string instead of a number.
        assertEquals("1000.00", model.calculateEmi("12000", "0", "12"));
        assertEquals("", model.calculateEmi("12000", "", "12"));
        assertEquals("", model.calculateEmi("12000", "10", "0"));
    }
}
