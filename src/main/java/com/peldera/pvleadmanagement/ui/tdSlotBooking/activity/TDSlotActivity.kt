/*
 * Hosts a CreateTdSlotBookingFragment built from the "data" Detail and "optyId" extras, and
 * replaces it when certain broadcasts arrive. A received broadcast leads to scheduleFragmentCheck,
 * which waits 100 ms. If the back stack was empty, it adds a new fragment. Otherwise it first pops
 * every back-stack entry and then adds a new fragment. A global-layout listener shows or hides the
 * floating views depending on whether the keyboard seems open. onDestroy unregisters the receiver
 * and then broadcasts "refreshActivityLog".
 */
package com.peldera.pvleadmanagement.ui.tdSlotBooking.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.TypedValue
import android.view.MenuItem
import android.view.ViewTreeObserver
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentManager
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.CenteredToolbar
import com.peldera.pvleadmanagement.data.api.search_activity.Detail
import com.peldera.pvleadmanagement.data.api.tdslotbooking.ResponceGetTDSlot
import com.peldera.pvleadmanagement.data.api.tdslotbooking.ResponseBookTDSlot
import unnamed.ActivityDelegate
import unnamed.AppConstants
import unnamed.AppLogger
import unnamed.AppPrefs
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.CreateTdSlotBookingFragment
import unnamed.TDSlotView
import unnamed.ViewIds

class TDSlotActivity : BaseActivity(), TDSlotView, FragmentManager.OnBackStackChangedListener, CreateTdSlotBookingFragment.Host {

    override fun getLayoutResId(): Int = R.layout.activity_tdslot

    override fun getFeatureCode(): Int = 4

    private val activityDelegate = ActivityDelegate()
    override fun getActivityDelegate(): ActivityDelegate = activityDelegate

    private lateinit var tdslotFragment: CreateTdSlotBookingFragment
    private var detail: Detail? = null

    /**
     * Only "SHOW_GREEN_FORM_LIST" and "REFRESH_OPTY_FROM_QUALIFY" lead to any action. A
     * "refreshActivityLog" broadcast reaches this receiver but matches no branch.
     */
    private val refreshReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            when(intent.action) {
                "SHOW_GREEN_FORM_LIST", "REFRESH_OPTY_FROM_QUALIFY" -> scheduleFragmentCheck()
            }
        }
    }

    /**
     * Once added to a ViewTreeObserver, this listener runs checkKeyboardVisibility on every global
     * layout pass.
     */
    private val _keyboardListener = ViewTreeObserver.OnGlobalLayoutListener { checkKeyboardVisibility() }

    // Treats the keyboard as open when the visible frame shrinks by at least 148dp
    private fun checkKeyboardVisibility() {
        val r = Rect()
        val coordinator = findViewById<CoordinatorLayout>(ViewIds.coordinatorLayout)
        // The threshold is converted from dp to pixels using the current display density. For
        // example, at density 2.0 it becomes 296 px.
        val visibleThreshold = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100f + 48f, coordinator.resources.displayMetrics).toInt()
        coordinator.getWindowVisibleDisplayFrame(r)
        // The height hidden from the window is the root view's height minus the visible frame's
        // height. For example, a root of 2000 px and a visible frame of 1400 px give 600. Since
        // 600 is at least 296, the keyboard counts as shown and the floating views are hidden.
        val heightDiff = coordinator.rootView.height - (r.bottom - r.top)
        val isKeyboardShown = heightDiff >= visibleThreshold
        if (!isKeyboardShown) AppLogger.d("Keyboard stateIgnoring global layout change...")
        AppLogger.d("isKeyBoard Open in Listener : " + isKeyboardShown)
        if (isKeyboardShown) hideFloatingViews() else showFloatingViews()
    }

    override fun onMorningClicked() { }
    override fun onAfternoonClicked() { }
    override fun onGetTdSlotSuccess(responseData: ResponceGetTDSlot) { }
    override fun onEveningClicked() { }
    override fun onError(toString: String, s: String) { }
    override fun onBookSuccess(responseData: ResponseBookTDSlot) { TODO("Not yet implemented") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityDelegate.attach(this)

        setSupportActionBar(findViewById<CenteredToolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // detail stays null when the extra is absent. The cast throws if the extra holds anything
        // other than a Detail.
        if (intent != null && intent.getSerializableExtra("data") != null) {
            detail = intent.getSerializableExtra("data") as Detail
        }

        AppLogger.v("jbv TDSlotActivity details:$detail")

        // optyId is "" when the extra is absent. The !! on the next line throws if getStringExtra
        // returns null, or if newInstance returns null.
        val optyId = if (intent.hasExtra("optyId")) intent.getStringExtra("optyId") else ""
        tdslotFragment = optyId?.let { CreateTdSlotBookingFragment.newInstance(detail, it, null) }!!
        showTDSlotFragment()

        registerRefreshReceivers()

        // This clears the shared leftScreen flag each time the screen is created.
        AppPrefs(this).putBoolean(AppConstants.leftScreen, false)
        // After this registration, onBackStackChanged runs on every back-stack change and can
        // reset the toolbar title.
        supportFragmentManager.addOnBackStackChangedListener(this)
    }

    fun showTDSlotFragment() {
        AppUtils.addFragment(supportFragmentManager, tdslotFragment, false)
    }

    /**
     * This adds a new fragment on top of whatever is in the container, without clearing anything
     * first. It is used when the back stack was empty at scheduling time.
     */
    private fun showOptyFragmentIfNoSlots() {
        AppLogger.d("Count is zero")
        val optyId = if (intent.hasExtra("optyId")) intent.getStringExtra("optyId") else ""
        optyId?.let {
            val fragment = CreateTdSlotBookingFragment.newInstance(detail, it, null)
            fragment?.let { f -> AppUtils.addFragment(supportFragmentManager, f, false) }
        }
    }

    private fun showOptyFragmentAfterDelay() {
        AppLogger.v("postdelay " + supportFragmentManager.backStackEntryCount)
        val count = supportFragmentManager.backStackEntryCount
        // Each popBackStackImmediate call removes one entry, and the number of calls is the count
        // read beforehand. An exception is swallowed, so the loop goes on to the next pop.
        for (i in 0 until count) {
            AppLogger.v("in for loop $i")
            try {
                AppLogger.v("in try $i")
                supportFragmentManager.popBackStackImmediate()
            } catch (e: Exception) { }
        }

        val optyId = if (intent.hasExtra("optyId")) intent.getStringExtra("optyId") else ""
        optyId?.let {
            val fragment = CreateTdSlotBookingFragment.newInstance(detail, it, null)
            fragment?.let { f -> AppUtils.addFragment(supportFragmentManager, f, false) }
        }
    }

    /**
     * Handler() binds to the looper of the calling thread. When called from the receiver, that is
     * the main thread. The back-stack count is read when the task is scheduled, not when it runs
     * 100 ms later. Any exception thrown while scheduling is swallowed.
     */
    fun scheduleFragmentCheck() {
        try {
            if (supportFragmentManager.backStackEntryCount == 0) {
                Handler().postDelayed({ showOptyFragmentIfNoSlots() }, 100)
            } else {
                Handler().postDelayed({ showOptyFragmentAfterDelay() }, 100)
            }
        } catch (e: Exception) { }
    }

    private fun registerRefreshReceivers() {
        // On API 26 and above the receiver is registered with the not-exported flag; below that, no
        // flag is passed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(refreshReceiver, IntentFilter("SHOW_GREEN_FORM_LIST"), Context.RECEIVER_NOT_EXPORTED)
            registerReceiver(refreshReceiver, IntentFilter("refreshActivityLog"), Context.RECEIVER_NOT_EXPORTED)
            registerReceiver(refreshReceiver, IntentFilter("REFRESH_OPTY_FROM_QUALIFY"), Context.RECEIVER_NOT_EXPORTED)
        } else {
            registerReceiver(refreshReceiver, IntentFilter("SHOW_GREEN_FORM_LIST"))
            registerReceiver(refreshReceiver, IntentFilter("refreshActivityLog"))
            registerReceiver(refreshReceiver, IntentFilter("REFRESH_OPTY_FROM_QUALIFY"))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // A single unregisterReceiver call removes all three registrations of this receiver. It
        // runs before sendBroadcast, so this activity does not receive its own
        // "refreshActivityLog" broadcast.
        unregisterReceiver(refreshReceiver)
        sendBroadcast(Intent("refreshActivityLog"))
        finish()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackStackChanged() {
        // The title is reset only when the container's current fragment is a
        // CreateTdSlotBookingFragment. It is set to the activity's own title.
        val fragment = AppUtils.findFragmentById(supportFragmentManager, R.id.container)
        if (fragment is CreateTdSlotBookingFragment) {
            supportActionBar?.title = title
        }
    }

    override fun onResume() {
        super.onResume()
        // Floating views are hidden on every resume. They come back only when the keyboard
        // listener, if attached, sees the keyboard closed.
        hideFloatingViews()
    }
}
