// Stands in for the kotlin-android-extensions plugin: the views of the create-enquiry form that
// CustomerConsentFragment names after layout fragment_customer_consent, looked up by id in the
// layout it inflates (fragment_create_enquiry): on the fragment, and on a view of it (".view" form).
package kotlinx.android.synthetic.main.fragment_customer_consent

import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment
import com.peldera.pvleadmanagement.R

/**
 * requireView() throws IllegalStateException while the fragment has no view, which covers all of
 * onCreateView and the time after onDestroyView. Once it returns, !! throws NullPointerException
 * if no view in the tree has the id, and a view whose class differs from the declared type makes
 * the getter throw ClassCastException. Nothing is cached, so every read walks the tree again.
 */
val Fragment.tvLocality: TextView get() = requireView().findViewById<TextView>(R.id.txtLocality)!!
val Fragment.etCaAssign: EditText get() = requireView().findViewById<EditText>(R.id.txtselectcatoassign)!!
val Fragment.tvPincode: TextView get() = requireView().findViewById<TextView>(R.id.txtLocatePincod_yes)!!
/**
 * etMobile and etContactMobile read the same id, cnct_search_mobTxt, so both return one EditText,
 * and text set through either shows in the other.
 */
val Fragment.etMobile: EditText get() = requireView().findViewById<EditText>(R.id.cnct_search_mobTxt)!!
val Fragment.etFirstName: EditText get() = requireView().findViewById<EditText>(R.id.cnct_fname)!!
val Fragment.etLastName: EditText get() = requireView().findViewById<EditText>(R.id.cnct_lname)!!
/**
 * Getter names need not follow the ids: addressCheckBox is the view switch_locate_by_pincode,
 * tvPincode is txtLocatePincod_yes and districtSpinner is shdistrict.
 */
val Fragment.addressCheckBox: AppCompatCheckBox get() = requireView().findViewById<AppCompatCheckBox>(R.id.switch_locate_by_pincode)!!
val Fragment.tvCity: TextView get() = requireView().findViewById<TextView>(R.id.txtCity)!!
/**
 * The manual fields tvCityManual and tvVillageManual are nopintxtCity and nopintxtLocality. These
 * are separate views from txtCity and txtLocality, which tvCity and tvLocality read.
 */
val Fragment.tvCityManual: TextView get() = requireView().findViewById<TextView>(R.id.nopintxtCity)!!
val Fragment.tvVillageManual: TextView get() = requireView().findViewById<TextView>(R.id.nopintxtLocality)!!
val Fragment.categorySpinner: Spinner get() = requireView().findViewById<Spinner>(R.id.categorySpinner)!!
val Fragment.districtSpinner: Spinner get() = requireView().findViewById<Spinner>(R.id.shdistrict)!!
val Fragment.etContactMobile: EditText get() = requireView().findViewById<EditText>(R.id.cnct_search_mobTxt)!!
/**
 * btnsavephoto is declared as TextView, so any TextView subclass with this id, a Button included,
 * passes the cast.
 */
val Fragment.btnsavephoto: TextView get() = requireView().findViewById<TextView>(R.id.btnsavephoto)!!
val Fragment.tvDistrict: TextView get() = requireView().findViewById<TextView>(R.id.tvDistrict)!!
val Fragment.tvAddressDetail: TextView get() = requireView().findViewById<TextView>(R.id.tvAddressDetail)!!
/**
 * btnsubmit, btnreset, btnclose and btnsave are declared as Button, so a plain TextView with one
 * of those ids makes the getter throw ClassCastException, unlike btnsavephoto.
 */
val Fragment.btnsubmit: Button get() = requireView().findViewById<Button>(R.id.btnsubmit)!!
val Fragment.btnreset: Button get() = requireView().findViewById<Button>(R.id.btnreset)!!
val Fragment.btnclose: Button get() = requireView().findViewById<Button>(R.id.btnclose)!!
val Fragment.etename: EditText get() = requireView().findViewById<EditText>(R.id.etename)!!
val Fragment.districtTextLayout: LinearLayout get() = requireView().findViewById<LinearLayout>(R.id.districtTextLayout)!!
/**
 * Because it is typed as CompoundButton, districtToggle accepts a CheckBox, Switch or ToggleButton
 * with that id alike, and offers isChecked and setOnCheckedChangeListener for each of them.
 */
val Fragment.districtToggle: CompoundButton get() = requireView().findViewById<CompoundButton>(R.id.districtToggle)!!
val Fragment.etPanchayat: EditText get() = requireView().findViewById<EditText>(R.id.etPanchayat)!!
val Fragment.btnsave: Button get() = requireView().findViewById<Button>(R.id.btnsave)!!
val Fragment.etStateName: EditText get() = requireView().findViewById<EditText>(R.id.etStateName)!!
val Fragment.etStateCode: EditText get() = requireView().findViewById<EditText>(R.id.etStateCode)!!
val Fragment.etStateRegion: EditText get() = requireView().findViewById<EditText>(R.id.etStateRegion)!!

/**
 * These View forms search the receiver and its descendants, so they work on the root just inflated
 * inside onCreateView, where the Fragment forms would throw. The receiver type picks which of the
 * two same-named properties a call resolves to; a bare name inside a Fragment takes the Fragment
 * form.
 */
val View.tvLocality: TextView get() = findViewById<TextView>(R.id.txtLocality)!!
val View.etCaAssign: EditText get() = findViewById<EditText>(R.id.txtselectcatoassign)!!
val View.tvPincode: TextView get() = findViewById<TextView>(R.id.txtLocatePincod_yes)!!
val View.etMobile: EditText get() = findViewById<EditText>(R.id.cnct_search_mobTxt)!!
val View.etFirstName: EditText get() = findViewById<EditText>(R.id.cnct_fname)!!
val View.etLastName: EditText get() = findViewById<EditText>(R.id.cnct_lname)!!
val View.addressCheckBox: AppCompatCheckBox get() = findViewById<AppCompatCheckBox>(R.id.switch_locate_by_pincode)!!
val View.tvCity: TextView get() = findViewById<TextView>(R.id.txtCity)!!
val View.tvCityManual: TextView get() = findViewById<TextView>(R.id.nopintxtCity)!!
val View.tvVillageManual: TextView get() = findViewById<TextView>(R.id.nopintxtLocality)!!
val View.categorySpinner: Spinner get() = findViewById<Spinner>(R.id.categorySpinner)!!
val View.districtSpinner: Spinner get() = findViewById<Spinner>(R.id.shdistrict)!!
/**
 * This is the same view as etMobile, as in the Fragment form.
 */
val View.etContactMobile: EditText get() = findViewById<EditText>(R.id.cnct_search_mobTxt)!!
val View.btnsavephoto: TextView get() = findViewById<TextView>(R.id.btnsavephoto)!!
val View.tvDistrict: TextView get() = findViewById<TextView>(R.id.tvDistrict)!!
val View.tvAddressDetail: TextView get() = findViewById<TextView>(R.id.tvAddressDetail)!!
val View.btnsubmit: Button get() = findViewById<Button>(R.id.btnsubmit)!!
val View.btnreset: Button get() = findViewById<Button>(R.id.btnreset)!!
val View.btnclose: Button get() = findViewById<Button>(R.id.btnclose)!!
val View.etename: EditText get() = findViewById<EditText>(R.id.etename)!!
val View.districtTextLayout: LinearLayout get() = findViewById<LinearLayout>(R.id.districtTextLayout)!!
val View.districtToggle: CompoundButton get() = findViewById<CompoundButton>(R.id.districtToggle)!!
val View.etPanchayat: EditText get() = findViewById<EditText>(R.id.etPanchayat)!!
val View.btnsave: Button get() = findViewById<Button>(R.id.btnsave)!!
val View.etStateName: EditText get() = findViewById<EditText>(R.id.etStateName)!!
val View.etStateCode: EditText get() = findViewById<EditText>(R.id.etStateCode)!!
val View.etStateRegion: EditText get() = findViewById<EditText>(R.id.etStateRegion)!!
