// Stands in for the kotlin-android-extensions plugin: the views of layout
// activity_sh_notification_details under the names SHNotificationDetailsActivity uses, looked up
// by id in the activity's layout.
package kotlinx.android.synthetic.main.activity_sh_notification_details

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.CenteredToolbar

/**
 * Each property runs findViewById on every read and caches nothing. The !! throws
 * NullPointerException when the activity's content view has no view with that id, so read these
 * only after setContentView.
 */
val Activity.toolbar: CenteredToolbar get() = findViewById<CenteredToolbar>(R.id.notificationDetailToolbar)!!
val Activity.tv_title: TextView get() = findViewById<TextView>(R.id.txtTitle)!!
val Activity.tv_description: TextView get() = findViewById<TextView>(R.id.txtDesc)!!
val Activity.tv_date: TextView get() = findViewById<TextView>(R.id.txtDate)!!
/**
 * Property names need not follow the ids: img_share reads imgNotification, tv_share reads
 * shareButton and ll_pdf reads container_dwnload_icons.
 */
val Activity.img_share: ImageView get() = findViewById<ImageView>(R.id.imgNotification)!!
val Activity.img_view_pager: ViewPager get() = findViewById<ViewPager>(R.id.view_pager)!!
val Activity.image_tab_layout: TabLayout get() = findViewById<TabLayout>(R.id.tab_layout)!!
val Activity.tv_share: TextView get() = findViewById<TextView>(R.id.shareButton)!!
val Activity.ll_pdf: LinearLayout get() = findViewById<LinearLayout>(R.id.container_dwnload_icons)!!
