// Stands in for the kotlin-android-extensions plugin: the views of layout fragment_reminder_activity, looked up by id.
package kotlinx.android.synthetic.main.fragment_reminder_activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import androidx.fragment.app.Fragment
import com.peldera.pvleadmanagement.R

/**
 * Each getter searches the fragment's current view on every read. Before onCreateView returns and
 * after onDestroyView the view is null, and then, or when the id is missing, !! throws
 * NullPointerException.
 */
val Fragment.activityStatusRecyclerView: RecyclerView get() = view?.findViewById<RecyclerView>(R.id.activityStatusRecyclerView)!!
val Fragment.chipgroup: ChipGroup get() = view?.findViewById<ChipGroup>(R.id.chipgroup)!!
/**
 * edtpurchased_date_update_followup, folloup_activity_Progress and leadClassificationRecyclerView
 * repeat names and ids from package fragment_alert_activity; whichever package a file imports
 * supplies the property.
 */
val Fragment.edtpurchased_date_update_followup: EditText get() = view?.findViewById<EditText>(R.id.edtpurchased_date_update_followup)!!
val Fragment.et_next_follow_updt_datetime: EditText get() = view?.findViewById<EditText>(R.id.et_next_follow_updt_datetime)!!
val Fragment.et_purchase_date: EditText get() = view?.findViewById<EditText>(R.id.et_purchase_date)!!
val Fragment.et_select_td_slot: EditText get() = view?.findViewById<EditText>(R.id.et_select_td_slot)!!
/**
 * Prefixes do not give the type: et_td_slot is cast to TextView and tv_ins_followups to EditText.
 * A view of another class with the id makes the getter throw ClassCastException.
 */
val Fragment.et_td_slot: TextView get() = view?.findViewById<TextView>(R.id.et_td_slot)!!
val Fragment.folloup_activity_Progress: LinearLayout get() = view?.findViewById<LinearLayout>(R.id.folloup_activity_Progress)!!
val Fragment.iv_classification: ImageView get() = view?.findViewById<ImageView>(R.id.iv_classification)!!
val Fragment.leadClassificationRecyclerView: RecyclerView get() = view?.findViewById<RecyclerView>(R.id.leadClassificationRecyclerView)!!
val Fragment.modeRecyclerView: RecyclerView get() = view?.findViewById<RecyclerView>(R.id.modeRecyclerView)!!
/**
 * It is typed only as View, so it serves for visibility and clicks whatever class the layout gives
 * it.
 */
val Fragment.td_slot_call_close_view: View get() = view?.findViewById<View>(R.id.td_slot_call_close_view)!!
val Fragment.tv_classification: TextView get() = view?.findViewById<TextView>(R.id.tv_classification)!!
val Fragment.tv_ins_followups: EditText get() = view?.findViewById<EditText>(R.id.tv_ins_followups)!!
val Fragment.tv_td_slot: TextView get() = view?.findViewById<TextView>(R.id.tv_td_slot)!!
