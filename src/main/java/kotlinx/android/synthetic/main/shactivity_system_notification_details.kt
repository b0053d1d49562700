// Stands in for the kotlin-android-extensions plugin: the views of layout
// shactivity_system_notification_details under the names SHSystemNotificationDetailsActivity uses,
// looked up by id in the activity's layout.
package kotlinx.android.synthetic.main.shactivity_system_notification_details

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.CenteredToolbar

/**
 * Each getter searches the activity's content view on every read, and its !! throws
 * NullPointerException when no view has the id. toolBar reads the id toolbar1.
 */
val Activity.toolBar: CenteredToolbar get() = findViewById<CenteredToolbar>(R.id.toolbar1)!!
val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.txtTitle)!!
val Activity.tvOptyId: TextView get() = findViewById<TextView>(R.id.tv_opty_id_val)!!
val Activity.tvVarient: TextView get() = findViewById<TextView>(R.id.tv_product_variant_val)!!
val Activity.tvCustName: TextView get() = findViewById<TextView>(R.id.tv_cust_name_val)!!
val Activity.tvCustPhoneNum: TextView get() = findViewById<TextView>(R.id.tv_mobile_no_val)!!
val Activity.tvCreatedDate: TextView get() = findViewById<TextView>(R.id.tv_lead_creatn_date_val)!!
val Activity.tvCustType: TextView get() = findViewById<TextView>(R.id.tv_cust_type_val)!!
/**
 * ivCall and LCallLead have no !!, so they return null when the layout has no img_call_icon or
 * layout_mobile, and callers need safe calls on them.
 */
val Activity.ivCall: ImageView? get() = findViewById<ImageView>(R.id.img_call_icon)
val Activity.LCallLead: LinearLayout? get() = findViewById<LinearLayout>(R.id.layout_mobile)
/**
 * layoutNtfcn is typed as plain View, so a view of any class with id table_layout fits.
 */
val Activity.layoutNtfcn: View get() = findViewById<View>(R.id.table_layout)!!
val Activity.tvOpenOpty: TextView get() = findViewById<TextView>(R.id.tvOpenOpty)!!
