// Stands in for the kotlin-android-extensions plugin: the views of layout fragment_alert_activity, looked up by id.
package kotlinx.android.synthetic.main.fragment_alert_activity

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
 * The fragment's view is null until onCreateView has returned and again after onDestroyView. At
 * those times, or when the layout lacks the id, the safe call yields null and !! throws
 * NullPointerException, so read these only while the fragment's view exists. Each read searches
 * the view tree again.
 */
val Fragment.buttonRecyclerView: RecyclerView get() = view?.findViewById<RecyclerView>(R.id.buttonRecyclerView)!!
val Fragment.chipGroupActions: ChipGroup get() = view?.findViewById<ChipGroup>(R.id.chipGroupActions)!!
/**
 * edtpurchased_date_update_followup, folloup_activity_Progress and leadClassificationRecyclerView
 * also exist, with the same ids, in package fragment_reminder_activity; the import decides which
 * package's property a caller gets.
 */
val Fragment.edtpurchased_date_update_followup: EditText get() = view?.findViewById<EditText>(R.id.edtpurchased_date_update_followup)!!
val Fragment.folloup_activity_Progress: LinearLayout get() = view?.findViewById<LinearLayout>(R.id.folloup_activity_Progress)!!
val Fragment.followupActivityDate: EditText get() = view?.findViewById<EditText>(R.id.followupActivityDate)!!
val Fragment.followupComments: EditText get() = view?.findViewById<EditText>(R.id.followupComments)!!
val Fragment.followupNextFollowupDate: EditText get() = view?.findViewById<EditText>(R.id.followupNextFollowupDate)!!
val Fragment.leadCategory: TextView get() = view?.findViewById<TextView>(R.id.leadCategory)!!
val Fragment.leadCategoryIcon: ImageView get() = view?.findViewById<ImageView>(R.id.leadCategoryIcon)!!
val Fragment.leadClassificationRecyclerView: RecyclerView get() = view?.findViewById<RecyclerView>(R.id.leadClassificationRecyclerView)!!
