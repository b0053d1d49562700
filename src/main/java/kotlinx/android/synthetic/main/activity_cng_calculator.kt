// Stands in for the kotlin-android-extensions plugin: the views of layout activity_cng_calculator, looked up by id.
package kotlinx.android.synthetic.main.activity_cng_calculator

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.peldera.pvleadmanagement.R

/**
 * Every getter runs findViewById on each access, with no caching, and !! turns a missing id into a
 * NullPointerException, so use them only after the activity's content view holds this layout and
 * keep a local when one view is used repeatedly.
 */
val Activity.cng_toolbar: Toolbar get() = findViewById<Toolbar>(R.id.cng_toolbar)!!
/**
 * The type in angle brackets is cast as the getter returns, so a view of another class under that
 * id throws ClassCastException on access.
 */
val Activity.rl_custom: RelativeLayout get() = findViewById<RelativeLayout>(R.id.rl_custom)!!
val Activity.lytSaving: LinearLayout get() = findViewById<LinearLayout>(R.id.lytSaving)!!
val Activity.li_annual_savings: LinearLayout get() = findViewById<LinearLayout>(R.id.li_annual_savings)!!
val Activity.calculate_btn: Button get() = findViewById<Button>(R.id.calculate_btn)!!
val Activity.edt_petrol_diesel_price: EditText get() = findViewById<EditText>(R.id.edt_petrol_diesel_price)!!
val Activity.edt_cng_price: EditText get() = findViewById<EditText>(R.id.edt_cng_price)!!
val Activity.radio_group: RadioGroup get() = findViewById<RadioGroup>(R.id.radio_group)!!
val Activity.petrolDiesel: TextView get() = findViewById<TextView>(R.id.petrolDiesel)!!
val Activity.spnr_product: Spinner get() = findViewById<Spinner>(R.id.spnr_product)!!
val Activity.spnr_state: Spinner get() = findViewById<Spinner>(R.id.spnr_state)!!
/**
 * CngCalculateRequest takes fuel_price and cng_price as strings but monthly_running and mileage as
 * Int, so text read from the running and mileage fields must be parsed, while the price fields'
 * text can be sent as typed.
 */
val Activity.textMonthlyRunning: EditText get() = findViewById<EditText>(R.id.textMonthlyRunning)!!
val Activity.textMileagePetrolDieselCar: EditText get() = findViewById<EditText>(R.id.textMileagePetrolDieselCar)!!
/**
 * This reference_city is a TextView, distinct from the reference_city strings carried by CngSaving
 * and StateDocs.
 */
val Activity.reference_city: TextView get() = findViewById<TextView>(R.id.reference_city)!!
val Activity.txt_mileage: TextView get() = findViewById<TextView>(R.id.txt_mileage)!!
val Activity.rs_daily: TextView get() = findViewById<TextView>(R.id.rs_daily)!!
val Activity.rs_yearly: TextView get() = findViewById<TextView>(R.id.rs_yearly)!!
val Activity.rs_monthly: TextView get() = findViewById<TextView>(R.id.rs_monthly)!!
val Activity.km_distance: TextView get() = findViewById<TextView>(R.id.km_distance)!!
val Activity.monthly_pdname: TextView get() = findViewById<TextView>(R.id.monthly_pdname)!!
val Activity.daily_pdname: TextView get() = findViewById<TextView>(R.id.daily_pdname)!!
val Activity.yearly_pdname: TextView get() = findViewById<TextView>(R.id.yearly_pdname)!!
val Activity.txt_fuel_date: TextView get() = findViewById<TextView>(R.id.txt_fuel_date)!!
val Activity.txt_reference: TextView get() = findViewById<TextView>(R.id.txt_reference)!!
