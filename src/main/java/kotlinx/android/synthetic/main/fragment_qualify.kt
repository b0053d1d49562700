// Stands in for the kotlin-android-extensions plugin: the views of layout fragment_qualify, looked up by id
// (null when the fragment has no view, as the plugin's were).
package kotlinx.android.synthetic.main.fragment_qualify

import android.view.View
import androidx.fragment.app.Fragment
import com.peldera.pvleadmanagement.R
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatSpinner
import android.widget.AutoCompleteTextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.widget.NestedScrollView
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.RelativeLayout
import android.widget.TextView

/**
 * find looks the id up in the fragment's current view: the safe call gives null when the fragment
 * has no view, and findViewById gives null when no view has the id. The cast to T is unchecked
 * because T is erased at run time, hence the suppressed warning. It tests nothing, so a null
 * passes straight out of find even though T has a non-null bound.
 */
@Suppress("UNCHECKED_CAST")
private fun <T : View> Fragment.find(id: Int): T = view?.findViewById<View>(id) as T

/**
 * T is inferred from each property's declared type, so here T is AutoCompleteTextView. The cast to
 * it at this call throws ClassCastException if the view with that id is of another class, while a
 * null still passes. Every read searches the tree anew.
 */
val Fragment.ac_vehicle_make: AutoCompleteTextView get() = find(R.id.ac_vehicle_make)
val Fragment.ac_vehicle_model: AutoCompleteTextView get() = find(R.id.ac_vehicle_model)
val Fragment.ac_financier: AutoCompleteTextView get() = find(R.id.ac_financier)
val Fragment.ac_brand_tml: AutoCompleteTextView get() = find(R.id.ac_brand_tml)
val Fragment.ac_brand_competition: AutoCompleteTextView get() = find(R.id.ac_brand_competition)
/**
 * RecyclerView-typed properties return only the view; its adapter stays null until the fragment
 * sets one.
 */
val Fragment.rv_results: RecyclerView get() = find(R.id.rv_results)
val Fragment.custCategoryRV: RecyclerView get() = find(R.id.custCategoryRV)
val Fragment.applicationTypeRV: RecyclerView get() = find(R.id.applicationTypeRV)
val Fragment.ed_tml: AppCompatEditText get() = find(R.id.ed_tml)
val Fragment.rl_validated_make_model: RelativeLayout get() = find(R.id.rl_validated_make_model)
val Fragment.btnQualify: AppCompatButton get() = find(R.id.btnQualify)
val Fragment.qualifyProgress: LinearLayout get() = find(R.id.qualifyProgress)
val Fragment.sp_customer_type: AppCompatSpinner get() = find(R.id.sp_customer_type)
val Fragment.spVehicleCategory: AppCompatSpinner get() = find(R.id.spVehicleCategory)
/**
 * tv_empty_message and the other TextView-typed properties accept any TextView subclass, AppCompat
 * ones included.
 */
val Fragment.tv_empty_message: TextView get() = find(R.id.tv_empty_message)
val Fragment.btn_validate: AppCompatButton get() = find(R.id.btn_validate)
val Fragment.ivSearch: ImageView get() = find(R.id.ivSearch)
val Fragment.cl_no_result: ConstraintLayout get() = find(R.id.cl_no_result)
val Fragment.cl_reg_chasses_no: ConstraintLayout get() = find(R.id.cl_reg_chasses_no)
val Fragment.cl_additional_brands: ConstraintLayout get() = find(R.id.cl_additional_brands)
val Fragment.cl_search_bar: ConstraintLayout get() = find(R.id.cl_search_bar)
/**
 * A null from find is not caught here: reading cb_no_finance.isChecked while the fragment has no
 * view throws NullPointerException at that dereference, not inside the getter.
 */
val Fragment.cb_no_finance: AppCompatCheckBox get() = find(R.id.cb_no_finance)
val Fragment.btnCreateNewVehicle: AppCompatButton get() = find(R.id.btnCreateNewVehicle)
val Fragment.tv_search_by: TextView get() = find(R.id.tv_search_by)
val Fragment.tv_enter_manual_details: TextView get() = find(R.id.tv_enter_manual_details)
val Fragment.tv_validated_details: TextView get() = find(R.id.tv_validated_details)
val Fragment.tv_search_vehicle_model: TextView get() = find(R.id.tv_search_vehicle_model)
val Fragment.tv_search_vehicle_make: TextView get() = find(R.id.tv_search_vehicle_make)
val Fragment.tv_search_status: TextView get() = find(R.id.tv_search_status)
val Fragment.tv_financier_title: TextView get() = find(R.id.tv_financier_title)
val Fragment.tv_result_title: TextView get() = find(R.id.tv_result_title)
val Fragment.tv_financier_note: TextView get() = find(R.id.tv_financier_note)
val Fragment.search_by_reg_no: TextView get() = find(R.id.search_by_reg_no)
val Fragment.rg_search_by: RadioGroup get() = find(R.id.rg_search_by)
/**
 * RadioGroup-typed properties expose checkedRadioButtonId, which is -1 while no button in the
 * group is checked.
 */
val Fragment.radioCustomerCategory: RadioGroup get() = find(R.id.radioCustomerCategory)
val Fragment.radioBtnRegNo: AppCompatRadioButton get() = find(R.id.radioBtnRegNo)
val Fragment.rb_vehicle_tml: AppCompatRadioButton get() = find(R.id.rb_vehicle_tml)
val Fragment.rb_vehicle_ntml: AppCompatRadioButton get() = find(R.id.rb_vehicle_ntml)
val Fragment.nsv_qualify: NestedScrollView get() = find(R.id.nsv_qualify)
