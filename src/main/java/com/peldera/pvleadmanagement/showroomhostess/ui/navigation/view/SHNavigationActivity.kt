/*
 * Hosts the main navigation screen for the showroom hostess role. It builds a side drawer whose
 * entries depend on network state, dispatches drawer and bottom-bar selections through
 * loadInitialFragment, and runs a chained runtime-permission flow. A presenter is attached in
 * onCreate and reports back through callbacks for profile, notification counts, password change,
 * logout and session errors. Connectivity broadcasts and a local "Notification" broadcast keep the
 * drawer, content area and badge counts current. Several methods depend on onCreate having already
 * run initViews, which builds the adapter that later callbacks update.
 */
package com.peldera.pvleadmanagement.showroomhostess.ui.navigation.view

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.peldera.pvleadmanagement.App
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.CenteredToolbar
import com.peldera.pvleadmanagement.data.api.loginmodel.Data
import com.peldera.pvleadmanagement.data.api.notification.NotificationCountResponse
import com.peldera.pvleadmanagement.data.api.registerdevice.UnregisterDeviceRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData
import com.peldera.pvleadmanagement.data.api.showroomhostess.MyProfile.MyProfileResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Request_change_password
import com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword.Response_change_password
import com.peldera.pvleadmanagement.showroomhostess.ui.createEnquiry.CreateEnquiryActivity
import com.peldera.pvleadmanagement.showroomhostess.ui.my_enquiry.activity.SHMyEnquiryActivity
import com.peldera.pvleadmanagement.showroomhostess.ui.notifications.SHNotificationActivity
import com.peldera.pvleadmanagement.showroomhostess.ui.walkInRegister.activity.WalkInRegisterActivity
import com.peldera.pvleadmanagement.ui.aboutus.AboutUsActivity
import com.peldera.pvleadmanagement.ui.activities.ActivitiesActivity
import com.peldera.pvleadmanagement.ui.contact.ContactActivity
import com.peldera.pvleadmanagement.ui.create_account.CreateAccountActivity
import com.peldera.pvleadmanagement.ui.cxmanual.CXManualActivity
import com.peldera.pvleadmanagement.ui.login.LoginActivity
import com.peldera.pvleadmanagement.ui.loyalty.LoyaltyActivity
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity
import com.peldera.pvleadmanagement.ui.redo.RedoActivity
import com.peldera.pvleadmanagement.ui.savedraft.SaveDraftActivity
import unnamed.ActivityAnalytics
import unnamed.AppUtils
import unnamed.AppConstants
import unnamed.AppLogger
import unnamed.AuthManager
import unnamed.BaseSessionActivity
import unnamed.CalendarFragment
import unnamed.MainBinding
import unnamed.MobileSearchFragment
import unnamed.NavDrawerItem
import unnamed.NavDrawerListAdapter
import unnamed.NetworkUtils
import unnamed.PerformanceFragment
import unnamed.PresenterOwner
import unnamed.RequestContactHolder
import unnamed.AppDatabase
import unnamed.SettingsPresenter
import unnamed.SharedPrefsHelper
import unnamed.ViewIds

/**
 * The activity is its own listener for back-stack changes, side-navigation selections and the
 * three fragments' callbacks, and it owns the SettingsPresenter that drives its network work.
 */
class SHNavigationActivity : BaseSessionActivity() ,
    FragmentManager.OnBackStackChangedListener,
    PresenterOwner<SettingsPresenter>,
    NavigationView.OnNavigationItemSelectedListener,


    CalendarFragment.OnFragmentInteractionListener,

    MobileSearchFragment.InteractionListener,PerformanceFragment.OnFragmentInteractionListener {



    /**
     * Stays null until onCreate casts the base binding into it, so anything touching the drawer
     * must run after onCreate.
     */
    private var binding4: MainBinding? = null
    /**
     * Replaced with a new instance every time the dashboard is loaded; nothing reuses an earlier
     * one.
     */
    private lateinit var dashboardFragment: MobileSearchFragment

    /**
     * This same instance is attached in onCreate and returned by createViewModel, so the activity
     * and its base class share one presenter.
     */
    private var presenter: SettingsPresenter = SettingsPresenter()

    /**
     * Cleared and refilled by buildOnlineNavItems or buildOfflineNavItems. The group click handler
     * indexes it by groupPosition, so its order must match the order the adapter shows.
     */
    private var navItems: MutableList<NavDrawerItem> = ArrayList()
    /**
     * Looked up with the clicked group item as the key; a group that has no entry here makes child
     * clicks do nothing.
     */
    private var childItems: HashMap<NavDrawerItem, List<NavDrawerItem>> = HashMap()
    /**
     * Set in setupExpandableList, which first runs from initViews in onCreate;
     * onNotificationCountLoaded and handleNetworkChange would fail if they ran before that.
     */
    private lateinit var expandableListAdapter: NavDrawerListAdapter
    /**
     * Holds the request most recently built by the change-password dialog; it is only assigned
     * once both passwords pass validation and match.
     */
    private var changePasswordRequest: Request_change_password? = null
    /**
     * Remains null until onCreateOptionsMenu finds the badge view, so updateNotificationBadge does
     * nothing before the menu exists.
     */
    private var notificationBadge: TextView? = null
    /**
     * These counts start at zero and are only changed by onNotificationCountLoaded. The total
     * drives the badge and the drawer adapter, while the system and business counts are passed as
     * extras to SHNotificationActivity.
     */
    private var totalNotificationCount: Int = 0
    private var systemNotificationCount: Int = 0
    private var businessNotificationCount: Int = 0
    private lateinit var localBroadcastManager: LocalBroadcastManager

    /**
     * Registered in onCreate for connectivity and Wi-Fi state actions and unregistered in
     * onDestroy; each broadcast rebuilds the drawer for the current network state.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            handleNetworkChange()
        }
    }


    private val navItemListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            return@OnNavigationItemSelectedListener when (item.itemId) {
                // Every branch reads the stored employee record to tag an analytics event. If no
                // record exists, emp?.user_login_s.toString() yields the text "null" rather than
                // throwing. Returning true marks the bottom item as selected, and any unknown item
                // returns false.
                R.id.navigation_myopty -> {
                    var emp: Data? = AppDatabase.getInstance().getEmployeeData()
                    ActivityAnalytics.trackManageEnquiryListViewed(this,emp?.user_login_s.toString())
                    loadInitialFragment(resources.getString(R.string.my_opty))
                    true
                }
                R.id.navigation_dashboard -> {
                    var emp: Data? = AppDatabase.getInstance().getEmployeeData()
                    ActivityAnalytics.trackHomeViewed(this,emp?.user_login_s.toString())
                    loadInitialFragment(resources.getString(R.string.title_dashboard))
                    true
                }
                R.id.navigation_performance -> {
                    var emp: Data? = AppDatabase.getInstance().getEmployeeData()
                    ActivityAnalytics.trackPerformanceGraphViewed(this,emp?.user_login_s.toString())
                    loadInitialFragment(resources.getString(R.string.title_performance))
                    true
                }
                // The calendar branch logs through the generic logEvent call rather than a
                // dedicated tracking method.
                R.id.navigation_calender -> {
                    var emp: Data? = AppDatabase.getInstance().getEmployeeData()
                    ActivityAnalytics.logEvent(this,emp?.user_login_s.toString())
                    loadInitialFragment(resources.getString(R.string.title_calender))
                    true
                }

                else -> false
            }
        }

    /**
     * Passes the activity's current title as the "title" extra. The same pattern is used by
     * openCxManual and openMyEnquiry.
     */
    fun openWalkInRegister() {
        startActivity(Intent(this, WalkInRegisterActivity::class.java).putExtra("title",title))
    }
    /**
     * Creates a new adapter over the current navItems and childItems each time it is called and
     * rebinds both click listeners. Callers must rebuild navItems first, because the adapter is
     * created from whatever the list holds at that moment.
     */
    private fun setupExpandableList() {
        val dl = findViewById<DrawerLayout>(ViewIds.drawerLayout)
        val expListView = dl?.findViewById<ExpandableListView>(ViewIds.navList)
        val adapter = NavDrawerListAdapter(this, navItems, childItems)
        expandableListAdapter = adapter
        expListView?.setAdapter(adapter)

        // Each drawer key is mapped to a title string and then handed to loadInitialFragment,
        // which dispatches on that title. Most branches first blank the cached name and mobile
        // prefs through clearUserPrefs; the walk-in register branch does not.
        expListView?.setOnGroupClickListener { parent, v, groupPosition, id ->
            if (navItems[groupPosition].isExpandable && !navItems[groupPosition].isChild) {

                var url = ""
                url = navItems[groupPosition].key

                // The "home" key maps to title_dashboard, so choosing Home reloads the dashboard
                // fragment and logs a home view.
                if (url == "home") {
                    clearUserPrefs()
                    var title = resources.getString(R.string.title_dashboard)
                    loadInitialFragment(title)
                    var emp: Data? = AppDatabase.getInstance().getEmployeeData()
                    ActivityAnalytics.trackHomeViewed(this,emp?.user_login_s.toString())
                }
                else
                if (url == "cx_manual")
                {
                    clearUserPrefs()
                var title = resources.getString(R.string.title_cx_manual)
                loadInitialFragment(title)
                }
                else if (url == "my_enquiry") {
                    clearUserPrefs()
                    var title = resources.getString(R.string.my_enquiry)
                    loadInitialFragment(title)
                }
                else if (url == "walk_in_register")
                {
                    print("bv populateExpandableList")
                    var title = resources.getString(R.string.nav_drawer_item_walk_in_register)
                    loadInitialFragment(title)
                }
                else if (url == "my_profile") {
                    clearUserPrefs()
                    var title = resources.getString(R.string.title_profile)
                    loadInitialFragment(title)
                }
                else if (url == "notification") {
                    clearUserPrefs()
                    var title = resources.getString(R.string.nav_drawer_item_notification)
                    loadInitialFragment(title)
                }
                else if (url == "change_password") {
                    clearUserPrefs()
                    var title = resources.getString(R.string.change_password)
                    loadInitialFragment(title)
                }
                else if (url == "manual_sync") {
                    clearUserPrefs()
                    var title = resources.getString(R.string.nav_drawer_item_manual_sync)
                    loadInitialFragment(title)
                }
                else if (url == resources.getString(R.string.about)) {
                    clearUserPrefs()
                    var title = resources.getString(R.string.about)
                    loadInitialFragment(title)
                } else if (url == "logout") {
                    clearUserPrefs()
                    showLogoutDialog()
                }
                // While the drawer is open, onBackPressed just closes it. If the drawer were
                // already closed, this call would show the exit dialog instead.
                onBackPressed()
             }
            // Returning false leaves the list view's default group-click handling in place.
            false
        }

        // The drawer is closed before dispatching. Draft keys resolve to a title that is passed to
        // openSaveDraft. Every other known key opens its own screen and returns early, and unknown
        // keys return without doing anything.
        expListView?.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            if (childItems[navItems[groupPosition]] != null) {
                val child = childItems[navItems[groupPosition]]?.get(childPosition)


                if (child!!.key.isNotEmpty())
                {
                    onBackPressed()
                    // For the four draft keys the title is the key itself. For example,
                    // "opty_draft" results in openSaveDraft("opty_draft"), which reaches
                    // SaveDraftActivity as the "url" extra.
                    var title: String =
                        when (child.key) {
                            "account_draft" -> {
                                child.key
                            }
                            "offline" -> {
                                child.key
                            }
                            "opty_draft" -> {
                                child.key
                            }
                            "contact_draft" -> {
                                child.key
                            }
                            "followups" ->
                            {
                                openActivities()
                                return@setOnChildClickListener false
                            }
                            "completed_activity" ->
                            {
                                openActivities()
                                return@setOnChildClickListener false
                            }
                            "create_account" -> {
                                openCreateAccount()
                                return@setOnChildClickListener false
                            }
                            "test_drive" ->
                            {
                                openMissedFollowUps()
                                return@setOnChildClickListener false
                            }
                            "create_contact" -> {
                                openContacts()
                                return@setOnChildClickListener false
                            }
                            "create_opt" -> {
                                openCreateEnquiry()
                                return@setOnChildClickListener false
                            }

                            "manage_opt" ->
                            {
                                val title = getString(R.string.nav_drawer_manage_opportunity)
                                openManageOpportunity(title)
                                return@setOnChildClickListener false
                            }
                            else ->
                            {
                                return@setOnChildClickListener false
                            }
                        }
                    openSaveDraft(title)
                }

            }
            // Returning false leaves the list view's default child-click handling in place.
            false
        }
    }

    /**
     * Builds nine top-level entries, each with a localized title, an icon and the key the click
     * handler matches on. Every getDrawable result is force-unwrapped, so a missing drawable would
     * crash here.
     */
    private fun buildOnlineNavItems() {
        navItems.clear();
        var title = applicationContext.getString(R.string.nav_drawer_item_home)
        var icon = ContextCompat.getDrawable(this, R.drawable.ic_dashboard)!!
        navItems.add(NavDrawerItem(title, true, false,icon,"home"))

        title = applicationContext.getString(R.string.nav_drawer_item_cx_manual)
        icon = ContextCompat.getDrawable(this, R.drawable.cx_manual_icon_foreground)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "cx_manual"))

        title = applicationContext.getString(R.string.nav_drawer_item_my_enquiry)
        icon = ContextCompat.getDrawable(this, R.drawable.my_enquiry)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "my_enquiry"))

        title = applicationContext.getString(R.string.nav_drawer_item_walk_in_register)
        icon = ContextCompat.getDrawable(this, R.drawable.view_walkin)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "walk_in_register"))

        title = applicationContext.getString(R.string.nav_drawer_item_notification)
        icon = ContextCompat.getDrawable(this, R.drawable.notification_sidemenu)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "notification"))

        title = applicationContext.getString(R.string.nav_drawer_item_my_profile)
        icon = ContextCompat.getDrawable(this, R.drawable.my_profile)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "my_profile"))

        title = applicationContext.getString(R.string.nav_drawer_item_aboutus)
        icon = ContextCompat.getDrawable(this, R.drawable.ic_about_us_menu)!!
        navItems.add(NavDrawerItem(title, true, false, icon , resources.getString(R.string.about)))

        title = applicationContext.getString(R.string.change_password)
        icon = ContextCompat.getDrawable(this, R.drawable.change_pwd)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "change_password"))

        title = applicationContext.getString(R.string.logout)
        icon = ContextCompat.getDrawable(this, R.drawable.menu_logout)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "logout"))

    }

    /**
     * Holds the same nine entries as the online list but places My Profile before Notification.
     * Group positions therefore differ between the two modes, and that is why setupExpandableList
     * is re-run after each rebuild.
     */
    private fun buildOfflineNavItems() {
        navItems.clear();
        var title = applicationContext.getString(R.string.nav_drawer_item_home)
        var icon = ContextCompat.getDrawable(this, R.drawable.ic_dashboard)!!
        navItems.add(NavDrawerItem(title, true, false,icon,"home"))

        title = applicationContext.getString(R.string.nav_drawer_item_cx_manual)
        icon = ContextCompat.getDrawable(this, R.drawable.cx_manual_icon_foreground)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "cx_manual"))

        title = applicationContext.getString(R.string.nav_drawer_item_my_enquiry)
        icon = ContextCompat.getDrawable(this, R.drawable.my_enquiry)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "my_enquiry"))

        title = applicationContext.getString(R.string.nav_drawer_item_walk_in_register)
        icon = ContextCompat.getDrawable(this, R.drawable.view_walkin)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "walk_in_register"))

        title = applicationContext.getString(R.string.nav_drawer_item_my_profile)
        icon = ContextCompat.getDrawable(this, R.drawable.my_profile)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "my_profile"))

        title = applicationContext.getString(R.string.nav_drawer_item_notification)
        icon = ContextCompat.getDrawable(this, R.drawable.notification_sidemenu)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "notification"))

        title = applicationContext.getString(R.string.nav_drawer_item_aboutus)
        icon = ContextCompat.getDrawable(this, R.drawable.ic_about_us_menu)!!
        navItems.add(NavDrawerItem(title, true, false, icon , resources.getString(R.string.about)))

        title = applicationContext.getString(R.string.change_password)
        icon = ContextCompat.getDrawable(this, R.drawable.change_pwd)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "change_password"))

        title = applicationContext.getString(R.string.logout)
        icon = ContextCompat.getDrawable(this, R.drawable.menu_logout)!!
        navItems.add(NavDrawerItem(title, true, false,icon, "logout"))

    }
    /**
     * Selections from the NavigationView go to onNavigationItemSelected, which only closes the
     * drawer.
     */
    private fun setupNavigationView() {
        val dl = findViewById<DrawerLayout>(ViewIds.drawerLayout)
        val navigationView = dl?.findViewById<NavigationView>(ViewIds.navView)

        navigationView?.setNavigationItemSelectedListener(this)
    }

    /**
     * Uses the toolbar found inside the drawer layout as the support action bar and links it to
     * the binding's drawer. syncState makes the hamburger icon reflect whether the drawer is
     * currently open.
     */
    private fun setupDrawerToggle() {
        val dl = findViewById<DrawerLayout>(ViewIds.drawerLayout)
        val toolbar = dl?.findViewById<CenteredToolbar>(ViewIds.toolbar)
        setSupportActionBar(toolbar)
        val drawer = binding4?.drawer
        val toggle = ActionBarDrawerToggle(
            this, drawer, toolbar,
            R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )
        drawer?.addDrawerListener(toggle)
        toggle.syncState()
    }

    /**
     * A positive count shows the number, and zero or less hides the badge. For example, a total of
     * 3 shows "3", while 0 sets it to GONE. Visibility is only changed when it differs from the
     * current value.
     */
    private fun updateNotificationBadge() {
        notificationBadge?.let { badge ->
            if (totalNotificationCount > 0) {
                badge.text = totalNotificationCount.toString()
                if (badge.visibility != View.VISIBLE) badge.visibility = View.VISIBLE
            } else {
                if (badge.visibility != View.GONE) badge.visibility = View.GONE
            }
        }
    }


    /**
     * Cannot be dismissed without pressing OK. OK restarts the chain at the contacts step, which
     * moves straight on to the call-phone request if contacts is already granted.
     */
    private fun showCallPhoneWarning() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.call_phone_warning))
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.ok)) { _, _ -> requestContactsPermission(); }
        builder.show()
    }

    override fun getBindingVariableId(): Int
        = 65
    override fun getLayoutResId(): Int
        = R.layout.activity_shmain

/**
 * Shown when contacts permission is denied. Like the call-phone warning, pressing OK retries from
 * requestContactsPermission.
 */
private fun showContactWarning() {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(getString(R.string.contact_warning))
    builder.setCancelable(false)
    builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
        requestContactsPermission()
    }
    builder.show()
}

    /**
     * Dismisses the progress dialog that loadInitialFragment showed for the profile. The dialog is
     * only shown when the list is non-empty, because showProfileDialog reads element 0.
     */
    override fun onProfileLoaded(responseData: MyProfileResponse) {
        AppUtils.dismissProgressDialog()
        if (responseData.data.isNotEmpty()) showProfileDialog(responseData.data)
    }

    /**
     * Reached from onBackPressed when the drawer is closed. Yes finishes this activity, and the
     * negative button only closes the dialog.
     */
    private fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(resources.getString(R.string.alert_exit_application_popup))
            .setPositiveButton(resources.getString(R.string.alert_positive_yes)) { dialog, id ->
                finish()
            }
            .setNegativeButton(resources.getString(R.string.alert_negative_btn_followup)) { dialog, id ->
                // User cancelled the dialog
            }
        builder.show()
    }
    /**
     * Not cancelable, so the user must choose. OK starts unregisterDevice, which needs a network
     * connection.
     */
    private fun showLogoutDialog() {
        val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
        builder.setView(R.layout.dialog_exit)
            .setPositiveButton(getString(R.string.ok)) { dialog, id ->
            unregisterDevice()
        }
            .setNegativeButton(getString(R.string.cancel)) { dialog, id ->
                dialog.dismiss()
            }
            .setCancelable(false)
        builder.show()
    }


    /**
     * Shown after a location denial. OK opens this app's system settings page so the user can
     * grant location there.
     */
    private fun showLocationWarning() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.location_warning))
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.ok)) { di, i ->
            App.companion.getAppContext()
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.parse("package:" + packageName)
            startActivity(intent)
        }
        builder.show()
    }


    /**
     * Blanks the "fname", "lname" and "mobileno" prefs. A new helper is created for each write.
     */
    private fun clearUserPrefs() {
        SharedPrefsHelper(getActivityContext()).put("fname", "")
        SharedPrefsHelper(getActivityContext()).put("lname", "")
        SharedPrefsHelper(getActivityContext()).put("mobileno", "")
    }

    /**
     * Resets the local session and returns to login while keeping the PIN. The PIN is read before
     * the tables are dropped and the prefs cleared, and it is written back after insertEmptyLogin.
     */
    override fun onSessionExpired() {
        resetFloatingState()
        val sessionHolder = AppDatabase.getInstance()
        val pin = sessionHolder.getPin()
        sessionHolder.dropLobTable()
        sessionHolder.dropLoginTable()
        SharedPrefsHelper(this@SHNavigationActivity).clear()
        // These flags are written after clear(), because writing them before it would erase them.
        SharedPrefsHelper(this).putBoolean(AppConstants.keyLogout(), true)
        SharedPrefsHelper(this).putBoolean("islogout", false)
        sessionHolder.insertEmptyLogin()
        sessionHolder.updatePin(pin)
        // The PIN is also passed to LoginActivity as an extra, and finish() removes this screen
        // from the back stack.
        val intent = Intent(this@SHNavigationActivity, LoginActivity::class.java).putExtra(AppConstants.keyPin(),pin)
        startActivity(intent)
        finish()
    }

    /**
     * When online, sends an unregister request built from the device id, the package name, the
     * stored "FCMID" pref and "android". When offline, only a toast appears and no logout happens.
     */
    private fun unregisterDevice() {
        if (checkConnectivity()) run {
            val FCMID = SharedPrefsHelper(this).getString("FCMID")
            AppLogger.debug("FcmID")
            val request = UnregisterDeviceRequest(
                AuthManager.getDeviceId(this),
                "com.peldera.pvleadmanagement",
                FCMID,
                "android"
            )
            presenter.unregisterDevice(request)
        }
        else
        {
            AppUtils.showToast(this, getString(R.string.action_check_network))

        }
    }


    /**
     * Order matters here. The toolbar and drawer must exist before updateLayoutForNetwork builds
     * the drawer list and adapter, and the permission chain starts last.
     */
    private fun initViews() {
        setupDrawerToggle()
        setupNavigationView()
        updateLayoutForNetwork()
        checkPermissions()
    }

    /**
     * Returns the field instance instead of creating a new one, so the presenter handed out here
     * is the one attached in onCreate.
     */
    override fun createViewModel(): SettingsPresenter = presenter


    /**
     * Dispatches on exact equality with localized resource strings, trying them in order, so every
     * title passed in must match one of these resources. Unmatched titles do nothing. Dashboard,
     * calendar and performance swap the fragment in R.id.container and check the matching bottom
     * item; most others start a separate activity.
     */
    private fun loadInitialFragment(title: String) {
        print("bv loadInitialFragment")
        AppUtils.hideKeyboard(this)
        val currentFragment = AppUtils.findFragmentById(supportFragmentManager, R.id.container)
        // The dashboard fragment is rebuilt from the search data held in RequestContactHolder
        // every time, even if it is already showing. onCreate stores fresh search data there
        // before the first load.
        if ((title == resources.getString(R.string.title_dashboard))) {

            val searchData = RequestContactHolder.getRequestContactData()
                dashboardFragment = if (searchData != null) MobileSearchFragment.Companion().newInstance(searchData)
                else null!!
                AppUtils.replaceFragment(supportFragmentManager, dashboardFragment, false)
            supportActionBar?.setTitle(resources.getString(R.string.nav_drawer_item_home))
            findViewById<BottomNavigationView>(ViewIds.bottomNavigation).menu.findItem(R.id.navigation_dashboard).setChecked(true)

            return
        }
        if ((title == resources.getString(R.string.contact_details)))
        {
            openCreateEnquiry()
            return
        }

        if ((title == resources.getString(R.string.title_cx_manual)))
        {
            openCxManual()
            return
        }
        if ((title == resources.getString(R.string.my_enquiry)))
        {
            openMyEnquiry()
            return
        }

        if ((title == resources.getString(R.string.nav_drawer_item_walk_in_register)))
        {
            openWalkInRegister()
            return
        }

        // The calendar and performance branches return early if that fragment is already in the
        // container, which avoids a redundant replace.
        if ((title == resources.getString(R.string.title_calender))) {
            if (currentFragment is CalendarFragment) return
            val calender = CalendarFragment.newInstance(resources.getString(R.string.title_calender), "")

            AppUtils.replaceFragment(supportFragmentManager, calender, false)
            supportActionBar?.setTitle(resources.getString(R.string.title_calender))
            findViewById<BottomNavigationView>(ViewIds.bottomNavigation).menu.findItem(R.id.navigation_calender).setChecked(true)

            return
        }

        if ((title == resources.getString(R.string.my_opty)))
        {
            openManageOpportunity(resources.getString(R.string.my_opty))
            return
        }

        // The progress dialog is dismissed later by onProfileLoaded or onError, or at once by
        // loadProfileIfOnline when offline.
        if ((title == resources.getString(R.string.title_profile))) {
            AppUtils.showProgressDialog(this)
            loadProfileIfOnline()
            return
        } else if ((title == resources.getString(R.string.change_password))) {
            showChangePasswordDialog()
        } else if ((title == resources.getString(R.string.title_performance))) {
            AppLogger.debug("in performance graph navigation activity")
            if (currentFragment is PerformanceFragment) return
            val performance=  PerformanceFragment.factory.newInstance(resources.getString(R.string.title_performance), "")

            AppUtils.replaceFragment(supportFragmentManager, performance, false)
            supportActionBar?.setTitle(resources.getString(R.string.title_performance))
            findViewById<BottomNavigationView>(ViewIds.bottomNavigation).menu.findItem(R.id.navigation_performance).setChecked(true)

            return
        }
        else  if ((title == resources.getString(R.string.title_loyalty))) {
            AppLogger.debug("in rewards navigation activity")
            val intent = Intent(this, LoyaltyActivity::class.java)
            startActivity(intent)
        }
        else  if ((title == resources.getString(R.string.nav_drawer_item_notification))) {
            val intent = Intent(this, SHNotificationActivity::class.java)
            AppLogger.info("Counts : "+"Sys : "+systemNotificationCount+"Buss : "+businessNotificationCount)
            intent.putExtra("sys_notification_cnt", systemNotificationCount)
            intent.putExtra("business_notification_cnt", businessNotificationCount)
            startActivity(intent)
        }
        else  if ((title == resources.getString(R.string.nav_drawer_item_manual_sync))) {
            clearUserPrefs()
            startSyncService()
        }  else  if (title == resources.getString(R.string.about)) {
            val intent = Intent(this, AboutUsActivity::class.java)
            startActivity(intent)
        }
        else  if (title == resources.getString(R.string.title_redo)) {
            val intent = Intent(this, RedoActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * A shared presenter error callback: it dismisses any progress dialog and shows the message as
     * a toast.
     */
    override fun onError(s: String) {
        AppUtils.dismissProgressDialog()
        AppUtils.showToast(this, s)
    }

    /**
     * Asks for counts only when online; the result arrives in onNotificationCountLoaded. When
     * offline, the stored counts stay as they are.
     */
    private fun loadNotificationCountIfOnline()
    {
        if (NetworkUtils.isNetworkAvailable(this))
        {
            presenter.fetchNotificationCount()
        }
    }

    /**
     * When offline it must dismiss the progress dialog itself, because no presenter callback will
     * do so.
     */
    private fun loadProfileIfOnline()
    {
        if (NetworkUtils.isNetworkAvailable(this))
        {
            presenter.fetchProfile()
        }else {
            AppUtils.dismissProgressDialog()
            AppUtils.showToast(this, getString(R.string.action_check_network))
        }

    }

    /**
     * Shows a non-cancelable full-width dialog filled from the first profile record only. The
     * caller must ensure the list is non-empty.
     */
    private fun showProfileDialog(data: List<com.peldera.pvleadmanagement.data.api.showroomhostess.MyProfile.Data>)
    {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.content_myprofile)

        val digWindow = dialog.window
        // FLAG_SECURE keeps the profile details out of screenshots and the recent-apps preview.
        digWindow?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        dialog.setCancelable(false)

        dialog.findViewById<TextView>(R.id.txtCancel).setOnClickListener {
            dialog.dismiss()
        }
        val name  = dialog.findViewById<TextView>(R.id.txtName)
        val loginId = dialog.findViewById<TextView>(R.id.txtLoginId)
        val region = dialog.findViewById<TextView>(R.id.txtRegion)
        val phoneno = dialog.findViewById<TextView>(R.id.txtPhoneno)
        val orgName = dialog.findViewById<TextView>(R.id.txtOrgName)
        val emailId = dialog.findViewById<TextView>(R.id.txtEmailId)
        val divisionName = dialog.findViewById<TextView>(R.id.txtDivisionName)

        name.text = data[0].dsm_name
        loginId.text = data[0].user_login_s
        region.text = data[0].region
        phoneno.text = data[0].postn_pr_emp_cell_ph_num_s
        orgName.text = data[0].organization_name
        emailId.text = data[0].email_id
        divisionName.text = data[0].division_name

        dialog.show()
        // The size is set after show() so that the full-width layout applies to the shown window.
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Step two of the chain. If call-phone is missing it asks with code 107, whose grant re-enters
     * here; otherwise it moves on to the overlay step.
     */
    private fun requestCallPhonePermission() {
        if (!hasPermission("android.permission.CALL_PHONE")) {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.CALL_PHONE"), 107)
        } else {
            requestOverlayPermission()
        }
    }


    /**
     * Step one of the chain. If contacts is missing it asks with code 106, whose grant calls back
     * here and falls through to the call-phone step.
     */
    private fun requestContactsPermission() {
        if (!hasPermission("android.permission.READ_CONTACTS")) {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.READ_CONTACTS"), 106)
        } else {
            requestCallPhonePermission()
        }
    }

    /**
     * Checks media, storage and location permissions plus overlay according to SDK level. If any
     * is missing, an explanation dialog starts the chain at contacts. If all are held, the chain
     * starts at call-phone and the contacts step is skipped.
     */
    private fun checkPermissions() {
        if (Build.VERSION.SDK_INT >= 33) {
            val overlayStatus = if (Build.VERSION.SDK_INT >= 23) Settings.canDrawOverlays(this) else true
            // On SDK 33 and above the media permissions replace the external-storage pair checked
            // in the else branch.
            if (!hasPermission("android.permission.READ_MEDIA_IMAGES") || !hasPermission("android.permission.READ_MEDIA_VIDEO") || !hasPermission("android.permission.ACCESS_COARSE_LOCATION") || !hasPermission("android.permission.ACCESS_FINE_LOCATION") || !overlayStatus) {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setMessage(getString(R.string.permission_msg))
                builder.setCancelable(false)
                builder.setPositiveButton(getString(R.string.ok)) { _, _ -> requestContactsPermission() }
                builder.show()
            } else {
                requestCallPhonePermission()
            }
        } else {
            val overlayStatus = if (Build.VERSION.SDK_INT >= 23) Settings.canDrawOverlays(this) else true
            if (!hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") || !hasPermission("android.permission.READ_EXTERNAL_STORAGE") || !hasPermission("android.permission.ACCESS_COARSE_LOCATION") || !hasPermission("android.permission.ACCESS_FINE_LOCATION") || !overlayStatus) {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setMessage(getString(R.string.permission_msg))
                builder.setCancelable(false)
                builder.setPositiveButton(getString(R.string.ok)) { _, _ -> requestContactsPermission() }
                builder.show()
            } else {
                requestCallPhonePermission()
            }
        }
    }

    /**
     * Last step of the chain, using request code 105. When both location permissions are already
     * held it does nothing, which ends the chain.
     */
    private fun requestLocationPermission() {
        if (!hasPermission("android.permission.ACCESS_COARSE_LOCATION") || !hasPermission("android.permission.ACCESS_FINE_LOCATION")) {
            ActivityCompat.requestPermissions(this, arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"), 105)
        }
    }

    /**
     * Shown when storage or media access is denied. OK retries requestStoragePermissions.
     */
    private fun showStorageWarning() {
        val builder = AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.warning));
        builder.setMessage(getString(R.string.storage_warning));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.ok)) { _, _ -> requestStoragePermissions(); }
        builder.show();
    }

    /**
     * A "logout" flag only shows the message. Any other flag calls presenter.logout() again.
     */
    override
    fun onLogoutError(message: String, flag: String) {
        if (flag == "logout") AppUtils.showToast(this, message)
        else {
            presenter.logout()
        }
    }


    /**
     * Runs on every connectivity or Wi-Fi broadcast. It rebuilds the drawer for the current state,
     * swaps the content area with the no-connection text, and, when online with the media or
     * storage pair granted, starts the sync service.
     */
    private fun handleNetworkChange() {
        AppLogger.info("checkNetworkChange")
        if(NetworkUtils.isNetworkAvailable(this))
        {
            buildOnlineNavItems()
            val container = findViewById<FrameLayout?>(ViewIds.container)
            container?.visibility = View.VISIBLE

            val txtNoConnection = findViewById<TextView?>(ViewIds.noConnectionText)
            txtNoConnection?.visibility = View.GONE

            // Which permission pair is checked depends on the SDK level, matching the pairs
            // requested in requestStoragePermissions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

                if( hasPermission(android.Manifest.permission.READ_MEDIA_IMAGES) &&  hasPermission(
                        android.Manifest.permission.READ_MEDIA_VIDEO)) {

                    startSyncService()
                }
            } else {

                if(hasPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) && hasPermission(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE))
                {
                 startSyncService()
                }
            }

        }
        else
        {
            val container = findViewById<FrameLayout?>(ViewIds.container)
            container?.visibility = View.GONE

            val txtNoConnection = findViewById<TextView?>(ViewIds.noConnectionText)
            txtNoConnection?.visibility = View.VISIBLE
            buildOfflineNavItems()
        }
        // A new adapter is created, so the stored notification total is pushed into it before
        // redrawing. Without this the drawer would lose its count until the next server response.
        setupExpandableList()
        expandableListAdapter.setNotificationCount(totalNotificationCount)
        expandableListAdapter.notifyDataSetChanged()
    }
    /**
     * Does the same layout switch as handleNetworkChange but never starts a sync. Its new adapter
     * gets no count here and picks one up only when onNotificationCountLoaded runs.
     */
    private fun updateLayoutForNetwork() {
            if(NetworkUtils.isNetworkAvailable(this))
        {
            buildOnlineNavItems()
            val container = findViewById<FrameLayout?>(ViewIds.container)
            container?.visibility = View.VISIBLE

            val txtNoConnection = findViewById<TextView?>(ViewIds.noConnectionText)
            txtNoConnection?.visibility = View.GONE

        }
        else
        {
            val container = findViewById<FrameLayout?>(ViewIds.container)
            container?.visibility = View.GONE

            val txtNoConnection = findViewById<TextView?>(ViewIds.noConnectionText)
            txtNoConnection?.visibility = View.VISIBLE
            buildOfflineNavItems()
        }
        setupExpandableList()
    }

    /**
     * Compares the two values exactly and shows a toast on mismatch. For example, "abc" against
     * "abc " returns false.
     */
    private fun passwordsMatch(password: String, confirmPassword: String): Boolean {
        return if (password == confirmPassword) true
        else {
            AppUtils.showToast(applicationContext, resources.getString(R.string.password_not_matched))
            false
        }
    }

// overlay permission check
    private fun requestOverlayPermission() {
        // Opens the overlay settings screen with code 2084 when drawing over other apps is not
        // allowed. onActivityResult calls this method again, so the settings screen reopens until
        // the permission is granted. Once it is granted, the chain moves on to storage.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + packageName))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivityForResult(intent, 2084)
        } else {
            requestStoragePermissions()
        }

    }

    /**
     * Requests the SDK-appropriate media or storage pair with code 101 and returns so that
     * location waits for that result. Once the pair is held, it starts the sync service and then
     * moves on to location.
     */
    private fun requestStoragePermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasPermission("android.permission.READ_MEDIA_IMAGES") || !hasPermission("android.permission.READ_MEDIA_VIDEO")) {
                ActivityCompat.requestPermissions(this, arrayOf("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO"), 101)
                return
            } else {
                startSyncService()
            }
        } else {
            if (!hasPermission("android.permission.WRITE_EXTERNAL_STORAGE") || !hasPermission("android.permission.READ_EXTERNAL_STORAGE")) {
                ActivityCompat.requestPermissions(this, arrayOf("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"), 101)
                return
            } else {
                startSyncService()
            }
        }
        // Only reached when the storage or media pair was already held on this call.
        requestLocationPermission()
    }

    fun openContacts() {
        startActivity(Intent(this, ContactActivity::class.java))
    }

    /**
     * Opens the activities screen without a "url" extra, unlike openMissedFollowUps.
     */
    fun openActivities() {
        startActivity(Intent(this, ActivitiesActivity::class.java));
    }



    /**
     * Each back-stack change re-checks which fragment is showing so the title and bottom bar stay
     * in step.
     */
    override fun onBackStackChanged() = updateToolbarTitle()

    /**
     * Only the dashboard fragment is handled here. Its title uses title_dashboard2, which differs
     * from the home title that loadInitialFragment sets.
     */
    override fun updateToolbarTitle() {
        val fragment =  AppUtils.findFragmentById(supportFragmentManager, R.id.container)
        if (fragment is MobileSearchFragment) {
            supportActionBar?.title = resources.getString(com.peldera.pvleadmanagement.R.string.title_dashboard2)
            findViewById<BottomNavigationView>(ViewIds.bottomNavigation).menu.findItem(R.id.navigation_dashboard).setChecked(true)
        }
    }

    /**
     * Code 2084 comes back from the overlay settings screen and re-runs the overlay check to
     * continue the permission chain.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2084) {
            requestOverlayPermission()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Used by the drawer click handlers to close the drawer. When the drawer is closed it asks
     * before finishing. It assumes binding4 is already set.
     */
    override fun onBackPressed() {
        val drawer = binding4?.drawer
        if (drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            showExitDialog()
        }
    }

    /**
     * Sets up in a fixed order: binding, presenter attach, back-stack listener, fresh search data,
     * version label, connectivity receivers, views, then the dashboard. The local broadcast
     * manager is created last but before onResume, which registers through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding4 = binding as MainBinding?

        presenter.attach(this)

        supportFragmentManager.addOnBackStackChangedListener(this)
        // Clears every search field except district and state, which are copied from the held
        // data, so the dashboard starts with only location filters.
        val searchData = RequestContactData("", "", "", "", "", "", "", "", "",RequestContactHolder.getRequestContactData()?.district,RequestContactHolder.getRequestContactData()?.state,"","","", "","","", "","")
        RequestContactHolder.setRequestContactData(searchData)
        val tvVersion = this.findViewById<TextView>(ViewIds.versionText)
        tvVersion.text = resources.getString(R.string.version)+" 1.1.0"
        // From SDK 26 on, the receiver is registered with an explicit export flag. Both actions go
        // to the same receiver and trigger handleNetworkChange.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION), Context.RECEIVER_EXPORTED)
            registerReceiver(connectivityReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION), Context.RECEIVER_EXPORTED)
        } else {
            registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
            registerReceiver(connectivityReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
        }
        initViews()
        loadInitialFragment(resources.getString(R.string.title_dashboard))
        localBroadcastManager = LocalBroadcastManager.getInstance(this)
    }


    /**
     * Finds the badge inside the notification item's custom action view and refreshes it with the
     * stored total.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        val notificationItem = menu?.findItem(R.id.action_notification)
        val actionView = notificationItem?.actionView
        notificationBadge = actionView?.findViewById(R.id.txtNotificationBadge)
        updateNotificationBadge()

        if (notificationItem != null) {
            // A custom action view does not fire item selection by itself, so its click is
            // forwarded to onOptionsItemSelected.
            actionView?.setOnClickListener { onOptionsItemSelected(notificationItem) }
        }

        return true
    }

    /**
     * Unregisters the connectivity receiver registered in onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(connectivityReceiver)
    }

    /**
     * The notification action opens the notification list with the last loaded system and business
     * counts.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.action_notification -> {
                val intent = Intent(this, SHNotificationActivity::class.java)
                AppLogger.info("Counts : Sys : " + systemNotificationCount + "Buss : " + businessNotificationCount)
                intent.putExtra("sys_notification_cnt", systemNotificationCount)
                intent.putExtra("business_notification_cnt", businessNotificationCount)
                startActivity(intent)
            }
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Pairs with the registration in onResume, so notification broadcasts are handled only while
     * this screen is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        localBroadcastManager.unregisterReceiver(notificationReceiver)

    }

    /**
     * Listens for the local "Notification" action and refreshes the counts from the server when
     * online.
     */
    private val notificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Handle the received broadcast
            loadNotificationCountIfOnline()
        }
    }

    /**
     * Each code re-runs its own request method on grant. That method re-checks and either asks for
     * what is still missing or moves to the next step. Any denial shows the matching warning. Only
     * the first result is inspected, even for the two-permission codes 101 and 105.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            105 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestLocationPermission()
                } else {
                    showLocationWarning()
                }
            }

            101 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestStoragePermissions()
                } else {
                    showStorageWarning()
                }
            }
            106 ->{
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestContactsPermission()
                } else {
                    showContactWarning()
                }
            }
            107 ->{
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    requestCallPhonePermission()
                } else {
                    showCallPhoneWarning()
                }
            }
        }
    }

    /**
     * Registers the notification receiver, refreshes the badge, requests fresh counts and
     * re-applies the network layout. The dashboard is reloaded if the dashboard or opportunity
     * bottom item is checked.
     */
    override fun onResume() {
        super.onResume()
        stopFloatingService()
        localBroadcastManager.registerReceiver(notificationReceiver, IntentFilter("Notification"))

        AppLogger.info("OnResume SHNavigationActivity Called...")
        val menu = findViewById<BottomNavigationView>(ViewIds.bottomNavigation).menu
        if (menu.findItem(R.id.navigation_myopty).isChecked || menu.findItem(R.id.navigation_dashboard).isChecked) {
            val title = resources.getString(R.string.title_dashboard)
            loadInitialFragment(title)
        }
        updateNotificationBadge()
         loadNotificationCountIfOnline()
        // This runs after the count request is sent, so the adapter it creates is the one the
        // asynchronous count callback updates.
        updateLayoutForNetwork()
    }

    /**
     * Stores all three counts and pushes the total to the drawer adapter and the toolbar badge. It
     * relies on the adapter having been built in initViews.
     */
    override fun onNotificationCountLoaded(response: NotificationCountResponse) {
        totalNotificationCount = response.total_notification_count
        systemNotificationCount = response.system_notification_count
        businessNotificationCount = response.business_notification_count

        expandableListAdapter.setNotificationCount(totalNotificationCount)
        expandableListAdapter.notifyDataSetChanged()
       updateNotificationBadge()
    }

    /**
     * A successful password change shows the server message and then logs the user out.
     */
    override fun onPasswordChanged(responseData: Response_change_password) {
        resetFloatingState()
        AppUtils.showToast(this, responseData.msg)
        logoutUser()
    }

    /**
     * Logout is handled by the presenter; any failure comes back through onLogoutError.
     */
    private fun logoutUser() {

        presenter.logout()

    }
    /**
     * Only closes the drawer. Returning true marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val drawer = binding4?.drawer
        drawer?.closeDrawer(GravityCompat.START)
        return true
    }

    /**
     * Shows a non-cancelable, screenshot-protected dialog. The button validates the new and
     * confirm fields, checks they match, builds the request and sends it through the presenter
     * with a progress dialog.
     */
    private fun showChangePasswordDialog() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.change_password_dialogue)
        val digWindow = dialog.window
        digWindow?.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
        dialog.setCancelable(false)
        dialog.findViewById<TextView>(R.id.txtCancel).setOnClickListener {
            dialog.dismiss()
        }
        val oldPassword=dialog.findViewById<EditText>(R.id.edtOldPassword)
        val newPassword=dialog.findViewById<EditText>(R.id.edtNewPassword)
        val confirmPassword=dialog.findViewById<EditText>(R.id.edtConfirmPassword)
        val changepassword=dialog.findViewById<Button>(R.id.btnChange)
        changepassword.setOnClickListener(View.OnClickListener {
            // Both fields must pass AppUtils.isValidPassword before the match check runs. The old
            // password is not validated here.
            if (!((AppUtils.isValidPassword(newPassword.text.toString(),getActivityContext())) && (AppUtils.isValidPassword(confirmPassword.text.toString(),getActivityContext())))) {

                return@OnClickListener

            }
            else if(passwordsMatch(newPassword.text.toString(), confirmPassword.text.toString()))
            {

                // Validation and matching run on the text as typed, while the request carries the
                // trimmed values.
                changePasswordRequest = Request_change_password("com.peldera.pvleadmanagement", newPassword.text.toString().trim(), confirmPassword.text.toString().trim(), oldPassword.text.toString().trim())
                AppLogger.debug("else request body change_password")
            } else
            return@OnClickListener

            // Reached only when the branch above has built the request. All values
            // are trimmed before they are sent.
            AppUtils.showProgressDialog(this@SHNavigationActivity)
            presenter.changePassword(
                changePasswordRequest
            )


        })


        dialog.show()
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Turns off the floating view and then logs out through the presenter.
     */
    override
    fun onSessionError(msg:String) {
        this.disableFloatingView()
        logoutUser()
    }


    fun openCxManual() {
        startActivity(Intent(this, CXManualActivity::class.java).putExtra("title",title))
    }

    fun openCreateEnquiry() {
        startActivity(Intent(this, CreateEnquiryActivity::class.java))
    }
    fun openCreateAccount() {
        startActivity(Intent(this, CreateAccountActivity::class.java))
    }

    /**
     * The draft type travels as the "url" extra, for example "contact_draft".
     */
    fun openSaveDraft(url: String) {
        val intent = Intent(this, SaveDraftActivity::class.java)
        intent.putExtra("url", url)
        startActivity(intent)
    }

    /**
     * Used both for drawer "manage_opt" and for the bottom-bar opportunity item, each passing its
     * own title string.
     */
    fun openManageOpportunity(title: String) {
        startActivity(Intent(this, ManageOpportunityActivity::class.java).putExtra("title",title))
    }
    /**
     * Opens the same activities screen as openActivities but adds the "Missed_Follow_up" value
     * under the "url" extra.
     */
    fun openMissedFollowUps() {
        val intent = Intent(this, ActivitiesActivity::class.java)
        intent.putExtra("url", "Missed_Follow_up")
        startActivity(intent)
    }
    fun openMyEnquiry() {
        startActivity(Intent(this, SHMyEnquiryActivity::class.java).putExtra("title",title))
    }


}
