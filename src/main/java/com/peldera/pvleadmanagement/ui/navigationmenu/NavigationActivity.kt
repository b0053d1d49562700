/*
 * Runs the main screen: a drawer with an expandable menu rebuilt from network and registration
 * state, a bottom bar, a toolbar notification badge, and navigateToSection, which swaps the
 * dashboard, calendar and performance fragments or starts other activities. Most entry points read
 * the stored registration status and, on 'reg_not_done', block with a dialog.
 * checkRegistrationStatus refreshes that status from onResume, and onFaceRegistrationStatus stores
 * the reply and rebuilds the menu. onCreate starts a permission chain whose results re-enter it
 * through onRequestPermissionsResult and onActivityResult. Connectivity broadcasts switch between
 * the full and limited menus, and logout unregisters the device before wiping local login data.
 */
package com.peldera.pvleadmanagement.ui.navigationmenu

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
import android.os.Handler
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import com.peldera.pvleadmanagement.App
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.CenteredToolbar
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegStatusRequest
import com.peldera.pvleadmanagement.data.api.digialCheckIn.FaceRegistrationStatusResponse
import com.peldera.pvleadmanagement.data.api.notification.NotificationCountResponse
import com.peldera.pvleadmanagement.data.api.registerdevice.UnregisterDeviceRequest
import com.peldera.pvleadmanagement.ui.aboutus.AboutUsActivity
import com.peldera.pvleadmanagement.ui.activities.ActivitiesActivity
import com.peldera.pvleadmanagement.ui.checkinregistration.CheckinRegistrationActivity
import com.peldera.pvleadmanagement.ui.cng_calculator.activities.CngCalculator
import com.peldera.pvleadmanagement.ui.contact.ContactActivity
import com.peldera.pvleadmanagement.ui.create_account.CreateAccountActivity
import com.peldera.pvleadmanagement.ui.cxmanual.CXManualActivity
import com.peldera.pvleadmanagement.ui.digital_checkin.DigitalCheckInActivity
import com.peldera.pvleadmanagement.ui.login.LoginActivity
import com.peldera.pvleadmanagement.ui.loyalty.LoyaltyActivity
import com.peldera.pvleadmanagement.ui.notification.NotificationActivity
import com.peldera.pvleadmanagement.ui.opportunity.CreateOpportunityActivity
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity
import com.peldera.pvleadmanagement.ui.profile.ProfileActivity
import com.peldera.pvleadmanagement.ui.redd.RecEddActivity
import com.peldera.pvleadmanagement.ui.redo.RedoActivity
import com.peldera.pvleadmanagement.ui.savedraft.SaveDraftActivity
import com.peldera.pvleadmanagement.ui.tdSearchFeedback.activity.SearchFeedbackActivity
import unnamed.AnalyticsTracker
import unnamed.ApiCallbacks
import unnamed.AppConfig
import unnamed.AppConstants
import unnamed.AppDatabase
import unnamed.AppLogger
import unnamed.AppPrefs
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.CalendarFragment
import unnamed.CheckInKeyProvider
import unnamed.ContextColors
import unnamed.DashboardFragment
import unnamed.FaceRegistrationPresenter2
import unnamed.MainBindingBase
import unnamed.MenuItem2
import unnamed.NavDrawerAdapter
import unnamed.NetworkUtils
import unnamed.PerformanceFragment
import unnamed.PermissionRequester

/**
 * Implements several listener interfaces, so the fragments, the fragment back stack, the
 * navigation view and the presenter's API callbacks all report back to this one activity, which
 * then decides what to show.
 */
class NavigationActivity : BaseActivity(),
    FragmentManager.OnBackStackChangedListener,
    ApiCallbacks,
    NavigationView.OnNavigationItemSelectedListener,
    CalendarFragment.OnFragmentInteractionListener,
    DashboardFragment.OnFragmentInteractionListener,
    PerformanceFragment.OnFragmentInteractionListener {

    /**
     * Presenter for the network calls: registration status, notification count, device
     * unregistration and logout. onCreate attaches this activity as its view, and its results come
     * back through the ApiCallbacks overrides below.
     */
    private val presenter = FaceRegistrationPresenter2()
    /**
     * Set from the base class binding in onCreate. onBackPressed forces its drawerLayout with !!,
     * so it expects this to be non-null there.
     */
    private var binding: MainBindingBase? = null
    /**
     * Cached registration status, compared against the literal 'reg_not_done'. It starts empty,
     * which counts as registered. The open* helpers and several branches reload it from
     * AppDatabase before deciding, but the bottom bar and most drawer group branches read whatever
     * value was last stored here.
     */
    private var regStatus = ""
    private val handler = Handler()

    /**
     * A failure reported through this callback is not retried: it hides the loader and hands over
     * to the presenter's logout. onError takes the same step for every operation except 'logout'.
     */
    override fun onFailure(msg: String) {
        this.hideLoader()
        presenter.logout()

    }

    /**
     * Items of the plain NavigationView menu are not dispatched, so selecting one only closes the
     * drawer. The working drawer menu is the ExpandableListView wired in setupExpandableList.
     * Returning true marks the item as selected.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        binding?.drawerLayout?.closeDrawer(GravityCompat.START)
        return true
    }

    private lateinit var expandableListAdapter: NavDrawerAdapter
    /**
     * Top-level drawer groups in display order. buildFullMenu or buildLimitedMenu clears and
     * refills this list. The adapter created in setupExpandableList receives this same list, and
     * the click listeners index it by groupPosition, so it has to match what the adapter shows.
     */
    private val menuItems = mutableListOf<MenuItem2>()

    /**
     * Children per group. A group gets an entry only when the MenuItem2 that was built reports
     * isSelected. The child click listener finds children through the group object taken from
     * menuItems, so a group with no entry yields no child action.
     */
    private val childItemsMap = hashMapOf<MenuItem2, MutableList<MenuItem2>>()




    override fun getRequestCode(): Int = 65

    override fun getLayoutId(): Int = R.layout.activity_main



    /**
     * Order matters here. The binding and presenter come first, then the receivers and the bottom
     * bar listener, then initializeUi (drawer, menu, permission chain) and the first dashboard.
     * localBroadcastManager is assigned last, which is still before onResume registers
     * notificationReceiver through it.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base class binding is cast to MainBindingBase. A null result leaves binding null,
        // and the later ?. calls on it then do nothing.
        binding = getBinding() as MainBindingBase?
        presenter.attachView(this)
        supportFragmentManager.addOnBackStackChangedListener(this)

        val tvAppVersion = findViewById<TextView>(R.id.tvAppVersion)
        // The version label is the localized prefix plus a fixed text. That text is the same
        // literal that checkRegistrationStatus sends as appBuildFlavor; it is not read from the
        // package.
        tvAppVersion.text = resources.getString(R.string.version) + " 1.1.0"
        // Connectivity changes and Wi-Fi state changes both feed connectivityReceiver, which
        // rebuilds the menu through handleNetworkChange. From API 26 the overload with a flags
        // argument is used, passing RECEIVER_EXPORTED; older devices use the two-argument form.
        // onDestroy unregisters the receiver.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            registerReceiver(
                connectivityReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION),
                RECEIVER_EXPORTED
            )
            registerReceiver(
                connectivityReceiver,
                IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION),
                RECEIVER_EXPORTED
            )
        }else {
            registerReceiver(
                connectivityReceiver,
                IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            )
            registerReceiver(
                connectivityReceiver,
                IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
            )
        }
        // bottomNavListener is a property initialised when the activity object is constructed, so
        // it already exists when it is passed here.
        findViewById<BottomNavigationView>(R.id.bottomNav)
            .setOnNavigationItemSelectedListener(bottomNavListener)






        // initializeUi builds the drawer and menu before the dashboard is shown. It also starts
        // the permission chain, so its dialogs can appear over the first dashboard.
        initializeUi()

        val nxtScreen = resources.getString(R.string.title_dashboard)
        navigateToSection(nxtScreen)

        // This must run before onResume and onPause touch notificationReceiver, because the field
        // is lateinit and reading it earlier throws.
        localBroadcastManager = LocalBroadcastManager.getInstance(this)

    }

    /**
     * Each tab first logs an analytics event with the employee's login; when there is no employee
     * data this is the text 'null', because toString is called on a nullable value. It then
     * navigates. The dashboard tab is always allowed, and the other three tabs show the
     * registration dialog instead while the cached status is 'reg_not_done'.
     */
    private val bottomNavListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {

                R.id.navigation_dashboard -> {
                    AnalyticsTracker.trackHomeViewed(this, AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString())
                    val nxtScreen = resources.getString(R.string.title_dashboard)
                    navigateToSection(nxtScreen)
                    true
                }

                R.id.navigation_myopty -> {
                    AnalyticsTracker.trackManageEnquiryListViewed(this, AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString())
                    if (regStatus == "reg_not_done") {
                        showRegistrationDisabledDialog()
                    } else {

                        val nxtScreen = resources.getString(R.string.my_opty)
                        navigateToSection(nxtScreen)
                    }
                    // Returning true marks the tab as selected even when the dialog was shown
                    // instead of navigating. The bar can therefore show a checked tab whose
                    // section did not open.
                    true
                }


                R.id.navigation_calender -> {
                    AnalyticsTracker.trackCalendarViewed(this, AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString())
                    if (regStatus == "reg_not_done") {
                        showRegistrationDisabledDialog()
                    } else {
                        val nxtScreen = resources.getString(R.string.title_calender)
                        navigateToSection(nxtScreen)
                    }
                    true
                }

                R.id.navigation_performance -> {
                    AnalyticsTracker.trackPerformanceGraphViewed(this, AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString())
                    if (regStatus == "reg_not_done") {
                        showRegistrationDisabledDialog()
                    } else {
                        val nxtScreen = resources.getString(R.string.title_performance)
                        navigateToSection(nxtScreen)
                    }
                    true
                }
                else -> false
            }
        }

    /**
     * Builds a new NavDrawerAdapter over menuItems and childItemsMap and installs fresh group and
     * child click listeners. handleNetworkChange and onFaceRegistrationStatus call it right after
     * a build*Menu call. It also initialises the lateinit expandableListAdapter, which
     * onNotificationCount and handleNetworkChange use, so they throw if this has not yet run.
     */
    fun setupExpandableList() {
        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        val expandableListView = drawerLayout?.findViewById<ExpandableListView>(R.id.expandableListView)

        expandableListAdapter = NavDrawerAdapter(this, menuItems, childItemsMap)
        expandableListView?.setAdapter(expandableListAdapter)

        // A group acts only when it is enabled and not isSelected; other groups fall through to
        // the default expand and collapse, since the listener returns false. Dispatch is by the
        // item's url text. Most branches skip navigation while the cached status is 'reg_not_done'
        // and, unlike the bottom bar, show no dialog.
        expandableListView?.setOnGroupClickListener { parent, v, groupPosition, id ->
            if (menuItems[groupPosition].isEnabled && !menuItems[groupPosition].isSelected) {
                when (menuItems[groupPosition].url) {

                    "logout" -> showLogoutDialog()

                    "home" -> {
                        val nxtScreen = resources.getString(R.string.title_dashboard)
                        navigateToSection(nxtScreen)
                        AnalyticsTracker.trackHomeViewed(this, AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString())
                    }

                    "digital check-in" -> {
                        val nxtScreen = resources.getString(R.string.nav_drawer_item_digital_checkIn)
                        navigateToSection(nxtScreen)
                    }

                    "check-in registration" -> {
                        val nxtScreen = resources.getString(R.string.nav_drawer_item_checkin_registration)
                        navigateToSection(nxtScreen)
                    }

                    "cx manual" -> {
                        if (regStatus == "reg_not_done") {
                        } else {
                            val nxtScreen = resources.getString(R.string.nav_drawer_item_cx_manual)
                            navigateToSection(nxtScreen)
                        }
                    }

                    "search feedback" -> {
                        if (regStatus == "reg_not_done") {
                        } else {
                            val nxtScreen = resources.getString(R.string.nav_drawer_item_search_feedback)
                            navigateToSection(nxtScreen)
                        }
                    }

                    "cng_calculator" -> {
                        if (regStatus == "reg_not_done") {
                        } else {
                            val nxtScreen = resources.getString(R.string.nav_drawer_item_cng_calculator)
                            navigateToSection(nxtScreen)
                        }
                    }

                    "my_profile" -> {
                        if (regStatus == "reg_not_done") {
                        } else {
                            val nxtScreen = resources.getString(R.string.title_profile)
                            navigateToSection(nxtScreen)
                        }
                    }

                    "calender" -> {
                        if (regStatus == "reg_not_done") {
                        } else {
                            val nxtScreen = resources.getString(R.string.title_calender)
                            navigateToSection(nxtScreen)
                            AnalyticsTracker.trackCalendarViewed(this, AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString())
                        }
                    }

                    "trends" -> {
                        if (regStatus == "reg_not_done") {
                        } else {
                            val nxtScreen = resources.getString(R.string.title_performance)
                            navigateToSection(nxtScreen)
                            AnalyticsTracker.trackPerformanceGraphViewed(this, AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString())
                        }
                    }

                    "loyalty" -> {
                        if (regStatus == "reg_not_done") {
                        } else {
                            val nxtScreen = resources.getString(R.string.title_loyalty)
                            navigateToSection(nxtScreen)
                            AnalyticsTracker.trackLoyaltyViewed(this, AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString())
                        }
                    }

                    "enquiry", "activities" -> {
                    }

                    "manual_sync" -> {
                        if (regStatus == "reg_not_done") {
                        } else {
                            val nxtScreen = resources.getString(R.string.nav_drawer_item_manual_sync)
                            navigateToSection(nxtScreen)
                        }
                    }

                    "notification" -> {
                        if (regStatus == "reg_not_done") {
                        } else {
                            val nxtScreen = resources.getString(R.string.nav_drawer_item_notification)
                            navigateToSection(nxtScreen)
                        }
                    }

                    // This key is the localized R.string.about text, which matches the url given
                    // to the About item in buildFullMenu. A when branch on a non-constant
                    // expression is compared with equals at runtime, just like the literal keys.
                    resources.getString(R.string.about) -> {
                        if (regStatus == "reg_not_done") {
                        } else
                        {
                            val nxtScreen = resources.getString(R.string.about)
                            navigateToSection(nxtScreen)
                        }
                    }

                    "rec_edd" -> {
                        // Unlike its siblings, this branch reloads the status from AppDatabase
                        // before checking it. It then opens RecEddActivity directly rather than
                        // going through navigateToSection.
                        regStatus = AppDatabase.getInstance().getRegStatus()
                        if (regStatus == "reg_not_done") {
                        } else {
                            openRecEdd()
                        }
                    }


                    // Like the About branch, this key is the localized redo title, which equals
                    // the url built for the redo item.
                    resources.getString(R.string.title_redo) -> {
                        if (regStatus == "reg_not_done") {
                        } else
                        {
                            val nxtScreen = resources.getString(R.string.title_redo)
                            navigateToSection(nxtScreen)
                        }
                    }

                }
                // Runs after every branch, including branches that started another activity or did
                // nothing. With the drawer open, it only closes the drawer. If the drawer were
                // already closed, onBackPressed would show the exit confirmation instead.
                onBackPressed()
            }
            // Returning false lets the ExpandableListView apply its own expand or collapse to the
            // clicked group.
            false
        }

        // Children are found through the group object, so a group without a childItemsMap entry
        // does nothing. For a child with a non-empty url, the drawer closes first and the status
        // is then reloaded. When the status is 'reg_not_done', the click ends there without any
        // dialog.
        expandableListView?.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            childItemsMap[menuItems[groupPosition]]?.let {
                val selectedChild = it[childPosition]
                if (selectedChild.url.isNotEmpty()) {
                    onBackPressed()
                    regStatus = AppDatabase.getInstance().getRegStatus()
                    if (regStatus == "reg_not_done") {
                        return@setOnChildClickListener false
                    }

                    // Several keys share a target. The four draft keys go to SaveDraftActivity,
                    // carrying the key as the 'url' extra. 'completed_activity' and 'followups'
                    // both open ActivitiesActivity without extras. Each open* method checks the
                    // status again, and an unknown key does nothing.
                    when (selectedChild.url) {
                        "opty_draft", "offline", "account_draft", "contact_draft" ->
                            openSaveDraft(selectedChild.url)
                        "manage_opt" ->
                            openManageOpportunity(getString(R.string.nav_drawer_manage_opportunity))
                        "create_contact" ->
                            openContacts()
                        "completed_activity", "followups" ->
                            openActivities()
                        "create_opt" ->
                            openCreateOpportunity()
                        "create_account" ->
                            openCreateAccount()
                        "test_drive" ->
                            openMissedFollowups()
                    }
                }
            }
            // Returning false leaves the click unconsumed, as for groups.
            false
        }
    }


    /**
     * Rebuilds the online menu: 18 groups in a fixed order, with home first and logout last. Part
     * way through it reads the registration status into regStatus, so calling it also refreshes
     * the cached field. Every icon is forced with !!, so a drawable that fails to load throws. It
     * only fills the lists; showing them takes setupExpandableList or an adapter refresh.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun buildFullMenu() {
        // Only the group list is cleared here. childItemsMap keeps entries from earlier builds,
        // keyed by the MenuItem2 objects created then.
        menuItems.clear()

        var menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_home),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.menu_dashboard)!!,
            "home"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_digital_checkIn),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.digital_check_in)!!,
            "digital check-in"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_checkin_registration),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.check_in_registration)!!,
            "check-in registration"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_cx_manual),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.cx_manual_icon_foreground)!!,
            "cx manual"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_search_feedback),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.search_feedback_1)!!,
            "search feedback"
        )
        menuItems.add(menu)

        // The rec_edd child list is always empty. It is attached only if the item that was built
        // reports isSelected.
        val recEddList = mutableListOf<MenuItem2>()
        menu = MenuItem2(
            applicationContext.getString(R.string.rec_edd),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.ic_rec_edd_side_menu)!!,
            "rec_edd"
        )
        menuItems.add(menu)
        if (menu.isSelected) {
            childItemsMap[menu] = recEddList
        }

        val opportunityList = mutableListOf<MenuItem2>()
        // The enquiry and activities groups depend on the stored status. With 'reg_not_done' they
        // are built with false as the third argument and no children. Otherwise they get true
        // there and a child list, which is attached when isSelected holds.
        regStatus = AppDatabase.getInstance().getRegStatus()
        if (regStatus == "reg_not_done") {
            menu = MenuItem2(
                applicationContext.getString(R.string.nav_drawer_item_opportunity),
                true,
                false,
                ContextColors.getDrawable(this, R.drawable.ic_mylead_select)!!,
                "enquiry"
            )
            menuItems.add(menu)
        } else {
            menu = MenuItem2(
                applicationContext.getString(R.string.nav_drawer_item_opportunity),
                true,
                true,
                ContextColors.getDrawable(this, R.drawable.ic_mylead_select)!!,
                "enquiry"
            )
            menuItems.add(menu)

            // The opportunity children are create ('create_opt') and manage ('manage_opt'), both
            // handled by the child click listener.
            opportunityList.add(
                MenuItem2(
                    applicationContext.getString(R.string.nav_drawer_create_opportunity),
                    false,
                    false,
                    ContextColors.getDrawable(this, R.drawable.ic_menu_camera)!!,
                    "create_opt"
                )
            )
            opportunityList.add(
                MenuItem2(
                    applicationContext.getString(R.string.nav_drawer_manage_opportunity),
                    false,
                    false,
                    ContextColors.getDrawable(this, R.drawable.ic_menu_camera)!!,
                    "manage_opt"
                )
            )

            if (menu.isSelected) {
                childItemsMap[menu] = opportunityList
            }
        }


        val activityList = mutableListOf<MenuItem2>()
        if (regStatus == "reg_not_done") {
            menu = MenuItem2(
                applicationContext.getString(R.string.nav_drawer_item_activity),
                true, false,
                ContextColors.getDrawable(this, R.drawable.menu_create_opty)!!,
                "activities"
            )
            menuItems.add(menu)
        } else {
            menu = MenuItem2(
                applicationContext.getString(R.string.nav_drawer_item_activity),
                true, true,
                ContextColors.getDrawable(this, R.drawable.menu_create_opty)!!,
                "activities"
            )
            menuItems.add(menu)


            // The activity children use the key 'followups' for today's activity and 'test_drive'
            // for missed activity. The child listener sends 'test_drive' to openMissedFollowups.
            activityList.add(MenuItem2(
                applicationContext.getString(R.string.todays_activity),
                false,
                false,
                ContextColors.getDrawable(this, R.drawable.ic_menu_camera)!!,
                "followups"
            ))

            activityList.add(MenuItem2(
                applicationContext.getString(R.string.missed_activity),
                false,
                false,
                ContextColors.getDrawable(this, R.drawable.ic_menu_camera)!!,
                "test_drive"
            ))


            if (menu.isSelected) {
                childItemsMap[menu] = activityList
            }
        }

        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_cng_calculator),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.cng)!!,
            "cng_calculator"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_profile),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.menu_profile)!!,
            "my_profile"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.title_calender),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.ic_calender)!!,
            "calender"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.title_performance),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.ic_performance)!!,
            "trends"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.title_loyalty),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.gift)!!,
            "loyalty"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_manual_sync),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.ic_nav_sync)!!,
            "manual_sync"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_notification),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.ic_bell)!!,
            "notification"
        )
        menuItems.add(menu)

        // The About and redo items use localized resource texts as their url instead of literal
        // keys. These match the resource-based branches in the group click listener.
        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_aboutus),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.ic_about_us_menu)!!,
            resources.getString(R.string.about)
        )
        menuItems.add(menu)


        menu = MenuItem2(
            applicationContext.getString(R.string.title_redo),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.ic_redo_blue)!!,
            resources.getString(R.string.title_redo)
        )
        menuItems.add(menu)


        // Logout is the last group. Its click opens showLogoutDialog instead of navigating.
        menu = MenuItem2(
            applicationContext.getString(R.string.logout),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.menu_logout)!!,
            "logout"
        )
        menuItems.add(menu)

    }


    /**
     * Offline menu with seven groups: home, digital check-in, check-in registration, CX manual,
     * search feedback, rec_edd, and an opportunity group with create and manage children. It does
     * not read the registration status, so regStatus keeps its last value. Like the full build, it
     * only fills the lists.
     */
    fun buildLimitedMenu() {
        menuItems.clear()

        var menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_home),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.menu_dashboard)!!,
            "home"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_digital_checkIn),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.digital_check_in)!!,
            "digital check-in"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_checkin_registration),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.check_in_registration)!!,
            "check-in registration"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_cx_manual),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.cx_manual_icon_foreground)!!,
            "cx manual"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_search_feedback),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.search_feedback_1)!!,
            "search feedback"
        )
        menuItems.add(menu)

        menu = MenuItem2(
            applicationContext.getString(R.string.rec_edd),
            true,
            false,
            ContextColors.getDrawable(this, R.drawable.ic_rec_edd_side_menu)!!,
            "rec_edd"
        )
        menuItems.add(menu)

        val recEddList = mutableListOf<MenuItem2>()
        if (menu.isSelected) {
            childItemsMap[menu] = recEddList
        }


        val opportunityList = mutableListOf<MenuItem2>()
        // The opportunity group's url is empty, so clicking the group itself matches no branch of
        // the group listener. Only its create and manage children act.
        menu = MenuItem2(
            applicationContext.getString(R.string.nav_drawer_item_opportunity),
            true,
            true,
            ContextColors.getDrawable(this, R.drawable.ic_mylead_select)!!,
            ""
        )
        menuItems.add(menu)

        opportunityList.add(
            MenuItem2(
                applicationContext.getString(R.string.nav_drawer_create_opportunity),
                false,
                false,
                ContextColors.getDrawable(this, R.drawable.ic_menu_camera)!!,
                "create_opt"
            )
        )
        opportunityList.add(
            MenuItem2(
                applicationContext.getString(R.string.nav_drawer_manage_opportunity),
                false,
                false,
                ContextColors.getDrawable(this, R.drawable.ic_menu_camera)!!,
                "manage_opt"
            )
        )

        if (menu.isSelected) {
            childItemsMap[menu] = opportunityList
        }





    }


    /**
     * Hooks the NavigationView inside the drawer to onNavigationItemSelected, which only closes
     * the drawer.
     */
    fun setupNavigationView() {

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        val navigationView = drawerLayout?.findViewById<NavigationView>(R.id.navigationView)
        navigationView?.setNavigationItemSelectedListener(this)
    }

    /**
     * The toolbar is found inside the drawer layout and becomes the support action bar.
     * onCreateOptionsMenu and the title updates in navigateToSection rely on that action bar.
     */
    private fun setupDrawerToggle() {

        val drawerLayout = findViewById<DrawerLayout>(R.id.drawerLayout)
        val toolbar = drawerLayout?.findViewById<CenteredToolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)

        val drawer = binding?.drawerLayout
        val drawerToggle = ActionBarDrawerToggle(
            this,
            drawer,
            toolbar,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        )
        drawer?.addDrawerListener(drawerToggle)
        // syncState aligns the toolbar's drawer icon with the drawer's current open or closed
        // state. It runs after the toggle is added as a drawer listener.
        drawerToggle.syncState()
    }


    /**
     * Badge view found inside the toolbar action view in onCreateOptionsMenu. It stays null until
     * the options menu is created, and updateNotificationBadge does nothing while it is null.
     */
    private var notificationBadge: TextView? = null
    /**
     * Counts from the last onNotificationCount reply, all 0 before the first one. The total drives
     * the badge and the drawer adapter. The system and business counts are passed as extras when
     * NotificationActivity is opened.
     */
    private var totalNotificationCount: Int = 0
    private var systemNotificationCount: Int = 0
    private var businessNotificationCount: Int = 0
    /**
     * Assigned at the end of onCreate, and used for notificationReceiver in onResume and onPause.
     */
    private lateinit var  localBroadcastManager: LocalBroadcastManager

    /**
     * Every broadcast received here, for either registered action, leads to handleNetworkChange.
     * That call rebuilds the menu and adapter and may start a sync.
     */
    private val connectivityReceiver = object : BroadcastReceiver() {
        @RequiresApi(Build.VERSION_CODES.M)
        override fun onReceive(context: Context, intent: Intent) {
            handleNetworkChange()
        }
    }


    /**
     * Receives the local 'Notification' action while registered, from onResume to onPause, and
     * refetches the counts. The counts come back through onNotificationCount.
     */
    private val notificationReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            fetchNotificationCount()
        }
    }

    /**
     * Hides the badge for a total of zero or less and otherwise shows the number. For example, 0
     * or -1 gives GONE, and 7 gives VISIBLE with the text '7'. Visibility is set only when it
     * changes. It is called from onCreateOptionsMenu, onResume and onNotificationCount, so
     * whichever of the menu and the counts arrives last still sets the badge.
     */
    private fun updateNotificationBadge() {
        if (notificationBadge != null) {
            if (totalNotificationCount <= 0) {
                if (notificationBadge!!.visibility != View.GONE) {
                    notificationBadge!!.visibility = View.GONE
                }
            } else {
                notificationBadge!!.text = totalNotificationCount.toString()
                if (notificationBadge!!.visibility != View.VISIBLE) {
                    notificationBadge!!.visibility = View.VISIBLE
                }
            }
        }
    }



    /**
     * The open* methods share one pattern: reload the status from AppDatabase into regStatus, show
     * the blocking dialog on 'reg_not_done', and otherwise start the target activity. Because they
     * reload, they apply the current stored status even when the caller checked the cached field.
     */
    fun openActivities() {
        regStatus = AppDatabase.getInstance().getRegStatus()
        if (regStatus == "reg_not_done") {
            showRegistrationDisabledDialog()
        } else {
            val intent = Intent(this, ActivitiesActivity::class.java)
            startActivity(intent)
        }
    }

    fun openContacts() {
        regStatus = AppDatabase.getInstance().getRegStatus()
        if (regStatus == "reg_not_done") {
            showRegistrationDisabledDialog()
        } else {
            val intent = Intent(this, ContactActivity::class.java)
            startActivity(intent)
        }
    }

    fun openCreateAccount() {
        regStatus = AppDatabase.getInstance().getRegStatus()
        if (regStatus == "reg_not_done") {
            showRegistrationDisabledDialog()
        } else {
            val intent = Intent(this, CreateAccountActivity::class.java)
            startActivity(intent)
        }
    }

    fun openCreateOpportunity() {
        regStatus = AppDatabase.getInstance().getRegStatus()
        if (regStatus == "reg_not_done") {
            showRegistrationDisabledDialog()
        } else {
            val intent = Intent(this, CreateOpportunityActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * The draft key passed in, such as 'opty_draft' or 'contact_draft', is forwarded unchanged as
     * the 'url' extra for SaveDraftActivity.
     */
    fun openSaveDraft(str: String) {
        regStatus = AppDatabase.getInstance().getRegStatus()
        if (regStatus == "reg_not_done") {
            showRegistrationDisabledDialog()
        } else {
            val intent = Intent(this, SaveDraftActivity::class.java)
            intent.putExtra("url", str)
            startActivity(intent)
        }
    }

    /**
     * The title extra comes from the caller. The drawer passes the manage-opportunity label, and
     * navigateToSection passes the my_opty text.
     */
    fun openManageOpportunity(title: String) {
        regStatus = AppDatabase.getInstance().getRegStatus()
        if (regStatus == "reg_not_done") {
            showRegistrationDisabledDialog()
        } else {
            val intent = Intent(this, ManageOpportunityActivity::class.java)
            intent.putExtra("title", title)
            startActivity(intent)
        }
    }

    /**
     * Opens the same ActivitiesActivity as openActivities. The two differ only in the 'url' extra
     * 'Missed_Follow_up'.
     */
    fun openMissedFollowups() {
        regStatus = AppDatabase.getInstance().getRegStatus()
        if (regStatus == "reg_not_done") {
            showRegistrationDisabledDialog()
        } else {
            val intent = Intent(this, ActivitiesActivity::class.java)
            intent.putExtra("url", "Missed_Follow_up")
            startActivity(intent)
        }
    }

    /**
     * No status check happens here. The drawer's 'rec_edd' branch performs it before calling.
     */
    fun openRecEdd() {
        val intent = Intent(this, RecEddActivity::class.java)
        intent.putExtra("title", getString(R.string.rec_edd))
        startActivity(intent)
    }


    /**
     * Blocking dialog shown while the device is not registered for check-in. Each call creates a
     * new Dialog. Back and outside taps cannot cancel it, so its single button is the way out;
     * that button opens CheckinRegistrationActivity and then dismisses the dialog.
     */
    private fun showRegistrationDisabledDialog() {
        val dialog = Dialog(this, R.style.AlertDialogTheme)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_registration_status_disable)

        val proceedButton = dialog.findViewById<View>(R.id.proceedButton) as Button

        val messageTextView = dialog.findViewById<View>(R.id.messageTextView) as TextView
        val titleTextView = dialog.findViewById<View>(R.id.titleTextView) as TextView
        // The title is a literal text, while the message comes from resources.
        titleTextView.text = "Access Disabled"
        messageTextView.text = getString(R.string.access_disabled_error)
        proceedButton.setOnClickListener {
            val intent = Intent(this@NavigationActivity, CheckinRegistrationActivity::class.java)
            startActivity(intent)
            dialog.dismiss()

        }

        dialog.show()
    }




    /**
     * Inflates the toolbar menu, finds the badge TextView inside the notification item's action
     * view, and applies any counts that have already arrived.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        val notificationItem = menu?.findItem(R.id.action_notification)
        val badgeLayout = notificationItem?.actionView
        notificationBadge = badgeLayout?.findViewById(R.id.txtNotificationBadge)

        updateNotificationBadge()


        // An item with an action view receives its clicks on that view rather than through the
        // menu. The click is therefore forwarded to onOptionsItemSelected by hand, so it reaches
        // the same handling.
        if (notificationItem != null) {
            notificationItem.actionView?.setOnClickListener {
                onOptionsItemSelected(notificationItem)
            }
        }


        return true
    }

    /**
     * Releases the base resources and unregisters connectivityReceiver. notificationReceiver is
     * not touched here because onPause has already unregistered it.
     */
    override fun onDestroy() {
        super.onDestroy()
        releaseResources()
        unregisterReceiver(connectivityReceiver)
    }

    /**
     * Single dispatcher for every section, keyed by localized resource text. Dashboard, calendar
     * and performance change the fragment in R.id.container and sync the toolbar title and the
     * bottom bar; the other sections start activities or a sync. Text that matches no branch does
     * nothing. It hides the keyboard first and refreshes regStatus, but does not check it; callers
     * or the open* helpers do.
     */
    private fun navigateToSection(type: String) {
        AppUtils.hideKeyboard(this)
        // The fragment currently in the container. It is used to avoid stacking a second calendar
        // or performance fragment.
        val f = AppUtils.findFragmentById(supportFragmentManager, R.id.container)

        regStatus = AppDatabase.getInstance().getRegStatus()
        // Branches are tried in order, each comparing type with a resource string. If two
        // resources had equal text, the first matching branch would win.
        when {

            type == resources.getString(R.string.title_dashboard) -> {
                // Unlike calendar and performance, the dashboard is recreated even when it is
                // already shown. onResume comes through here to rebuild it; the new one replaces
                // what the container holds, so one dashboard is shown.
                dashboardFragment = DashboardFragment.newInstance("","")
                AppUtils.replaceFragment(supportFragmentManager, dashboardFragment, false)
                // title_dashboard2 is the toolbar text, while title_dashboard is the key callers
                // pass in. onBackStackChanged sets the same toolbar text.
                supportActionBar?.title = resources.getString(R.string.title_dashboard2)
                findViewById<BottomNavigationView>(R.id.bottomNav).menu
                    .findItem(R.id.navigation_dashboard).isChecked = true
            }


            // The calendar branch returns early when the calendar is already shown, so repeated
            // taps do not add copies. Otherwise the fragment is added rather than replaced, and
            // the title and tab are updated.
            type == resources.getString(R.string.title_calender) -> {
                if (f is CalendarFragment) {
                    return
                }
                AppUtils.addFragment(supportFragmentManager, CalendarFragment.newInstance(
                    resources.getString(R.string.title_calender),""),false)
                supportActionBar?.title = resources.getString(R.string.title_calender)

                findViewById<BottomNavigationView>(R.id.bottomNav).menu
                    .findItem(R.id.navigation_calender).isChecked = true
            }

            type == resources.getString(R.string.title_digital_checkin) -> {
                val intent = Intent(this, DigitalCheckInActivity::class.java)
                startActivity(intent)
            }

            // Before registration opens, a preference is written whose key and value are both
            // CheckInKeyProvider.getKey(). The key is forced with !!, so a null key throws here.
            type == resources.getString(R.string.title_checkinregistration) -> {
                AppPrefs(this).setString(
                    CheckInKeyProvider.getKey()!!, CheckInKeyProvider.getKey())

                val intent = Intent(this, CheckinRegistrationActivity::class.java)
                startActivity(intent)
            }

            type == (resources.getString(R.string.title_cx_manual)) -> {
                val intent = Intent(this, CXManualActivity::class.java)
                startActivity(intent)
            }

            type == resources.getString(R.string.title_digital_search_feedback) -> {
                val intent = Intent(this, SearchFeedbackActivity::class.java)
                startActivity(intent)
            }

            // My opty is not a fragment. The section text itself becomes the title passed to
            // openManageOpportunity, which checks the status again.
            type == resources.getString(R.string.my_opty) -> {
                val intent = resources.getString(R.string.my_opty)
                openManageOpportunity(intent)

            }

            type == (resources.getString(R.string.title_profile)) -> {
                val intent =
                    Intent(this@NavigationActivity, ProfileActivity::class.java)
                        .putExtra("title", getString(R.string.title_profile))
                startActivity(intent)
            }

            // Performance works like calendar, but the title and tab updates sit inside the
            // not-already-shown check. They are left alone when performance is already current.
            type == resources.getString(R.string.title_performance) -> {

                AppLogger.debug("in performance graph navigation activity")
                if (f !is PerformanceFragment) {
                    AppUtils.addFragment(supportFragmentManager, PerformanceFragment.factory.newInstance(
                        resources.getString(R.string.title_performance),""),false)
                    supportActionBar?.title = resources.getString(R.string.title_performance)
                    findViewById<BottomNavigationView>(R.id.bottomNav).menu
                        .findItem(R.id.navigation_performance).isChecked = true
                }
            }

            type == resources.getString(R.string.title_loyalty) -> {

                AppLogger.debug("in rewards navigation activity")
                val intent =
                    Intent(this@NavigationActivity, LoyaltyActivity::class.java)
                startActivity(intent)
            }

            type == resources.getString(R.string.nav_drawer_item_cng_calculator) -> {
                val intent = Intent(this, CngCalculator::class.java)
                startActivity(intent)
            }

            // Both counts are passed so NotificationActivity starts from the numbers last fetched.
            // They are 0 until the first onNotificationCount reply.
            type == resources.getString(R.string.nav_drawer_item_notification) -> {
                val intent = Intent(this@NavigationActivity, NotificationActivity::class.java)
                AppLogger.info("Counts : Sys : $systemNotificationCount"+"Buss : $businessNotificationCount")
                intent.putExtra("sys_notification_cnt",systemNotificationCount)
                intent.putExtra("business_notification_cnt",businessNotificationCount)
                startActivity(intent)
            }

            // The drawer's manual sync calls resetSyncState before starting. The automatic
            // startSync calls, after storage permission or a reconnect, start without a reset.
            type == resources.getString(R.string.nav_drawer_item_manual_sync) -> {
                resetSyncState()
                startSync()
            }

            type == resources.getString(R.string.title_redo) -> {
                val intent = Intent(this@NavigationActivity, RedoActivity::class.java)
                startActivity(intent)
            }

            type == resources.getString(R.string.about) -> {
                val intent = Intent(this@NavigationActivity, AboutUsActivity::class.java)
                startActivity(intent)
            }


            else -> {}
        }
    }


    /**
     * Only the notification action is handled. It repeats the status check and the
     * NotificationActivity launch of navigateToSection's notification branch. The super result is
     * returned for every item, this one included.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notification -> {
                regStatus = AppDatabase.getInstance().getRegStatus()
                if (regStatus == "reg_not_done") {
                    showRegistrationDisabledDialog()
                } else {
                    val intent = Intent(this@NavigationActivity, NotificationActivity::class.java)
                    AppLogger.info("Counts : Sys : $systemNotificationCount"+"Buss : $businessNotificationCount")
                    intent.putExtra("sys_notification_cnt",systemNotificationCount)
                    intent.putExtra("business_notification_cnt",businessNotificationCount)
                    startActivity(intent)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Pairs with the registration in onResume, so notification broadcasts are handled only while
     * the activity is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        localBroadcastManager.unregisterReceiver(notificationReceiver)
    }

    /**
     * Routes each request code of the permission chain: 101 storage, 105 location, 106 contacts,
     * 107 call, 108 notifications. A grant re-runs that step, which now passes and moves on, and a
     * denial opens a warning. Only the first result is read. For example, with 105, a granted
     * coarse location and a denied fine location still count as granted here, and
     * ensureLocationPermission then asks again because it needs both.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty results array carries no decision, so nothing happens and the chain stops
        // there.
        if (grantResults.isEmpty()) return
        when (requestCode) {
            // On denial, storage shows a warning whose OK asks again. Location and notifications
            // lead to the app settings page. Contacts asks again, and a call denial goes back
            // through the contacts step.
            101 ->
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ensureStoragePermission()
                } else {
                    showStorageWarning()
                }
            105 ->
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ensureLocationPermission()
                } else {
                    showLocationWarning()
                }
            106 ->
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ensureContactPermission()
                } else {
                    showContactWarning()
                }
            107 ->
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ensureCallPermission()
                } else {
                    showCallPhoneWarning()
                }
            108 ->
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ensureNotificationPermission()
                } else {
                    showNotificationWarning()
                }
        }
    }

    /**
     * Needs both coarse and fine location. Once both are held, devices on API 33 and up move on to
     * the notification step, and below API 33 the chain ends here.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun ensureLocationPermission() {
        if (!(hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    && hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION))
        ) {
            PermissionRequester.request(
                this,
                arrayOf<String>(
                    android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                ),
                105,
            )
        } else {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                ensureNotificationPermission()
            }
        }
    }

    /**
     * Last step of the chain. It requests POST_NOTIFICATIONS under 108 when not held and does
     * nothing more when held. It is reached only from the API 33 path in ensureLocationPermission
     * and from its own 108 result.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun ensureNotificationPermission() {
        if (!hasPermission(android.Manifest.permission.POST_NOTIFICATIONS)) {
            PermissionRequester.request(
                this,
                arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                108,
            )
        }
    }

    /**
     * Back closes an open drawer first. With the drawer closed, it asks before exiting, and since
     * super is not called it never pops the fragment back stack. The drawer click listeners also
     * call this method to close the drawer.
     */
    override fun onBackPressed() {
        val drawer = binding?.drawerLayout
        // The !! expects binding and its drawerLayout to be non-null; if either is null, this
        // throws a NullPointerException.
        if (drawer?.isDrawerOpen(GravityCompat.START)!!) {
            drawer?.closeDrawer(GravityCompat.START)
        } else {
            showExitConfirmation()
        }
    }

    /**
     * Yes finishes the activity. The negative button has an empty handler, so it only closes the
     * dialog.
     */
    private fun showExitConfirmation() {
        val alertDialog = AlertDialog.Builder(this)
        alertDialog
            .setMessage(resources.getString(R.string.alert_exit_application_popup))
            .setPositiveButton(resources.getString(R.string.alert_positive_yes)) { _, _ ->
                finish()
            }
            .setNegativeButton(resources.getString(R.string.alert_negative_btn_followup)) { _, _ ->
            }
            .show()
    }


    /**
     * Entry to the permission chain, called from initializeUi. If every listed permission and the
     * overlay grant are held, it jumps to the call step. Otherwise it shows a non-cancellable
     * explanation whose OK starts at the contacts step. From API 33 the list is media images,
     * media video and notifications; below it, external storage read and write. Both location
     * permissions are checked at every level.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun checkOverlayAndPermissions() {
        // Below API 23 overlays need no runtime grant, so true is used there.
        val overlayGranted = if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            android.provider.Settings.canDrawOverlays(this)
        } else true

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            val ind = hasPermission(android.Manifest.permission.READ_MEDIA_IMAGES)
            val vid = hasPermission(android.Manifest.permission.READ_MEDIA_VIDEO)
            val coarse = hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
            val fine = hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)
            val notif = hasPermission(android.Manifest.permission.POST_NOTIFICATIONS)

            if (ind && vid && coarse && fine && notif && overlayGranted) {

                ensureCallPermission()
            } else {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setMessage(getString(R.string.permission_msg_for_13))
                builder.setCancelable(false)
                builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
                    ensureContactPermission()
                }
                builder.show()
            }
        } else {
            val w = hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val r = hasPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)
            val coarse = hasPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION)
            val fine = hasPermission(android.Manifest.permission.ACCESS_FINE_LOCATION)

            if (w && r && coarse && fine && overlayGranted) {
                ensureCallPermission()
            } else {
                val builder = AlertDialog.Builder(this, R.style.AlertDialogTheme)
                builder.setMessage(getString(R.string.permission_msg))
                builder.setCancelable(false)
                builder.setPositiveButton(getString(R.string.ok)) { _, _ ->
                    ensureContactPermission()
                }
                builder.show()
            }
        }
    }

    /**
     * Call step: requests CALL_PHONE under 107 when not held, and otherwise moves on to the
     * overlay step.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun ensureCallPermission() {
        if (!hasPermission(android.Manifest.permission.CALL_PHONE)) {
            PermissionRequester.request(
                this,
                arrayOf(android.Manifest.permission.CALL_PHONE),
                107
            )
        } else {
            ensureOverlayPermission()
        }
    }

    /**
     * Overlay step. On API 23 and up without the overlay grant, it sends the user to the system
     * overlay settings for this package. With the grant, or below API 23, it starts location
     * tracking and then the storage step.
     */
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    fun ensureOverlayPermission() {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!android.provider.Settings.canDrawOverlays(this)) {
                val intent = Intent(
                    android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    android.net.Uri.parse("package:" + packageName)
                )
                // the result comes back in onActivityResult
                startActivityForResult(intent, 2084)
            } else {
                initLocationTracking()
                ensureStoragePermission()
            }
        } else {
            initLocationTracking()
            ensureStoragePermission()
        }
    }
    /**
     * Request 2084 returns from the overlay settings screen, and the step is re-run. If the grant
     * is now held the chain continues; if not, the settings screen opens again. resultCode is not
     * consulted, because the grant is read again from canDrawOverlays.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == 2084) {
            ensureOverlayPermission()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Storage step. On API 33 and up it checks media images and video; below that, external
     * storage write and read. If either is not held, both are requested under 101. With both held,
     * it starts a sync and moves on to the location step, so the first sync starts as soon as
     * storage access is available.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun ensureStoragePermission() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            val ind = hasPermission(android.Manifest.permission.READ_MEDIA_IMAGES)
            val vid = hasPermission(android.Manifest.permission.READ_MEDIA_VIDEO)

            if (!ind || !vid) {
                PermissionRequester.request(
                    this,
                    arrayOf(
                        android.Manifest.permission.READ_MEDIA_IMAGES,
                        android.Manifest.permission.READ_MEDIA_VIDEO
                    ),
                    101
                )
            } else {
                startSync()
                ensureLocationPermission()
            }
        } else {
            val w = hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            val r = hasPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE)

            if (!w || !r) {
                PermissionRequester.request(
                    this,
                    arrayOf(
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        android.Manifest.permission.READ_EXTERNAL_STORAGE
                    ),

                    101
                )
            } else {
                startSync()
                ensureLocationPermission()
            }
        }
    }

    /**
     * A denied CALL_PHONE is not requested again directly. OK goes to the contacts step, which
     * reaches the call step and asks again if the permission is still not held.
     */
    private fun showCallPhoneWarning() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.call_phone_warning))
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { _, _ -> ensureContactPermission() }
        builder.show()
    }

    /**
     * Contacts step: requests READ_CONTACTS under 106 when not held, and otherwise moves on to the
     * call step.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun ensureContactPermission() {
        if (!hasPermission(android.Manifest.permission.READ_CONTACTS)) {
            PermissionRequester.request(
                this,
                arrayOf(android.Manifest.permission.READ_CONTACTS),
                106
            )
        } else {
            ensureCallPermission()
        }
    }

    /**
     * A location denial is not re-requested in place. OK opens this app's system settings page so
     * the user can grant it there, but only when App.appContext is set.
     */
    private fun showLocationWarning() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.location_warning))
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { _, _ ->
            if (App.appContext != null) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + this@NavigationActivity.packageName)
                startActivity(intent)
            }
        }
        builder.show()
    }

    /**
     * OK asks for READ_CONTACTS again, so each denial brings this dialog back.
     */
    private fun showContactWarning() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.contact_warning))
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { _, _ -> ensureContactPermission() }
        builder.show()
    }

    /**
     * Follows the location warning's pattern for POST_NOTIFICATIONS denials: OK opens the app
     * settings page when App.appContext is set.
     */
    private fun showNotificationWarning() {
        val builder = AlertDialog.Builder(this)
        builder.setMessage(getString(R.string.notification_warning))
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { _, _ ->
            if (App.appContext != null) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.parse("package:" + this@NavigationActivity.packageName)
                startActivity(intent)
            }
        }
        builder.show()
    }

    /**
     * The only warning with a title. OK runs the storage step again, which requests the
     * permissions once more.
     */
    private fun showStorageWarning() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.warning))
        builder.setMessage(getString(R.string.storage_warning))
        builder.setCancelable(false)
        builder.setPositiveButton(
            getString(R.string.ok)
        ) { _, _ -> ensureStoragePermission() }
        builder.show()
    }

    /**
     * When popping the back stack leaves the dashboard on top, the toolbar title and the dashboard
     * tab are restored. For other fragments nothing changes here.
     */
    override fun onBackStackChanged() {
        val f = AppUtils.findFragmentById(supportFragmentManager, R.id.container)
        if (f is DashboardFragment) {
            val actionBar = supportActionBar
            actionBar?.title = resources.getString(R.string.title_dashboard2)
            findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(
                R.id.navigation_dashboard
            ).isChecked = true
        }
    }

    /**
     * Holds the most recent dashboard created in navigateToSection, the only place it is assigned.
     */
    private lateinit var dashboardFragment: DashboardFragment

    /**
     * Confirmation dialog built from the dialog_exit layout. OK unregisters the device and Cancel
     * dismisses. Back and outside taps do nothing, because the dialog is not cancellable.
     */
    fun showLogoutDialog() {
        AlertDialog.Builder(this, R.style.AlertDialogTheme)
            .apply {
                setView(R.layout.dialog_exit)
                setPositiveButton(getString(R.string.ok)) { _, _ ->
                    unregisterDevice()
                }
                setNegativeButton(getString(R.string.cancel)) { dialog, _ ->
                    dialog.dismiss()
                }
                setCancelable(false)
            }
            .show()
    }

    override fun getPresenter() = presenter


    /**
     * Errors from the 'logout' operation only show a toast, so a failed logout does not start
     * another logout. Any other operation's error hides progress and calls presenter.logout().
     */
    override fun onError(error: String, oprationName: String) {
        hideProgress()
        if (oprationName == "logout"){
            AppUtils.showToast(this, error)
        }else
            presenter.logout()
    }

    /**
     * Needs a network connection; offline it only shows a toast and changes nothing. Online, it
     * clears the stored reg_time and registration status before sending the request. The next
     * onResume then treats the last check time as 0 and checks the status again.
     */
    private fun unregisterDevice() {
        if (isNetworkConnected()) {
            AppPrefs(this).setString("reg_time", "")
            AppDatabase.getInstance().saveRegStatus("")
            val fcmid = AppPrefs(this).getString("FCMID")
            AppLogger.debug("FcmID " + fcmid)
            // The request carries the device id, the package name, the stored FCM id and the
            // platform text 'android'.
            val request = UnregisterDeviceRequest(
                AppConfig.getDeviceId(this@NavigationActivity), "com.peldera.pvleadmanagement",
                fcmid, "android"
            )
            presenter.unregisterDevice(request)
        } else {
            AppUtils.showToast(this@NavigationActivity, getString(R.string.action_check_network))
        }
    }

    /**
     * Wipes local session data and returns to the login screen. The pin is read first, before the
     * login table is dropped. It is then written into the fresh empty login row and passed to
     * LoginActivity, so it survives the wipe. Preferences are cleared before the two logout flags
     * are set, which keeps clear() from erasing those flags.
     */
    override fun onLogout() {
        val dbProvider = AppDatabase.getInstance()
        val adkUserId = dbProvider.getPin()
        this.hideProgress()
        dbProvider.dropLobTable()
        dbProvider.dropLoginTable()
        AppPrefs(this).clear()
        AppPrefs(this).setBoolean(AppConstants.LOGOUT_PREF_KEY, true)
        AppPrefs(this).setBoolean("islogout", false)
        val intent = Intent(this, LoginActivity::class.java)
        dbProvider.insertEmptyLogin()
        dbProvider.updatePin(adkUserId)
        intent.putExtra(AppConstants.USER_ID_EXTRA_KEY, adkUserId)
        startActivity(intent)
        finish()
    }

    /**
     * Registers for notification broadcasts and decides whether to check registration again. It
     * returns to the dashboard when the dashboard or my-opty tab is checked, then refreshes the
     * badge and rebuilds the menu for the current network state.
     */
    override fun onResume() {
        super.onResume()
        localBroadcastManager.registerReceiver(notificationReceiver, IntentFilter("Notification"))
        AppLogger.info("OnResume NavigationActivity Called...")

        val pref_tme = AppPrefs(this)
        val timeString = pref_tme.getString("reg_time")
        // An empty reg_time, such as the one unregisterDevice writes, becomes 0. That makes the
        // elapsed time large enough to force a check.
        lastRegCheckTime = if (timeString == "") 0L else timeString.toLong()


        // A 'yes' in checkReg_status forces a check whatever the elapsed time. It is reset to 'no'
        // so it applies once.
        if (pref_tme.getString("checkReg_status") == "yes") {
            checkRegistrationStatus()
            pref_tme.setString("checkReg_status", "no")
        } else {
            val current_time = System.currentTimeMillis()
            // The limit is 60*60*1000 = 3,600,000 ms. With reg_time 1,000,000 and now 4,000,000,
            // the difference is 3,000,000, so there is no check. At 4,600,000 the difference is
            // exactly 3,600,000, and the check runs.
            val diff = (current_time - lastRegCheckTime)

            // status is re-checked at most once an hour
            if (diff >= 60 * 60 * 1000) {
                checkRegistrationStatus()
            } else {
                AppLogger.debug("Time less than 60 min ")
            }
        }

        // The my-opty tab opens an activity but stays checked, because the bottom bar listener
        // returns true. When this activity resumes with that tab or the dashboard tab checked, it
        // shows the dashboard again. With calendar or performance checked, the current fragment
        // stays.
        val item = findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(R.id.navigation_myopty)
        val item2 = findViewById<BottomNavigationView>(R.id.bottomNav).menu.findItem(R.id.navigation_dashboard)
        if (item.isChecked || item2.isChecked) {
            val nxtScreen = resources.getString(R.string.title_dashboard)
            navigateToSection(nxtScreen)
        }
        updateNotificationBadge()
        // refreshDashboardVisibility rebuilds menuItems but neither creates nor notifies the
        // adapter.
        refreshDashboardVisibility()
    }

    /**
     * Stores the check-in result as 'reg_done' or 'reg_not_done', then rebuilds the full menu and
     * the adapter either way. The comparison check_in == true treats both false and null as not
     * registered, and that path also shows the blocking dialog.
     */
    override fun onFaceRegistrationStatus(responseFaceRegistrationStatus: FaceRegistrationStatusResponse) {
        this.hideProgress()
        val consent_status = responseFaceRegistrationStatus.consent_status
        val check_in = responseFaceRegistrationStatus.check_in
        val registration_status = responseFaceRegistrationStatus.registration_status
        val reg_msg = responseFaceRegistrationStatus.reg_msg
        val consent_msg = responseFaceRegistrationStatus.consent_msg

        if (check_in == true) {
            AppDatabase.getInstance().saveRegStatus("reg_done")
            buildFullMenu()
            setupExpandableList()

        } else {
            AppDatabase.getInstance().saveRegStatus("reg_not_done")
            // The true branch needs no such line, because buildFullMenu reads the status into
            // regStatus itself.
            regStatus = AppDatabase.getInstance().getRegStatus()
            buildFullMenu()
            setupExpandableList()
            showRegistrationDisabledDialog()
        }
    }

    /**
     * Stores the three counts and pushes the total to the drawer adapter and the toolbar badge.
     * expandableListAdapter is lateinit, so a reply that arrives before setupExpandableList has
     * run throws.
     */
    override fun onNotificationCount(resp: NotificationCountResponse) {
        totalNotificationCount = resp.total_notification_count
        systemNotificationCount = resp.system_notification_count
        businessNotificationCount = resp.business_notification_count

        expandableListAdapter.setNotificationCount(totalNotificationCount)

        expandableListAdapter.notifyDataSetChanged()

        updateNotificationBadge()
    }

    //For periodically calling checkregistration Status API
    private var lastRegCheckTime = 0L
    /**
     * Sends the face registration status request when online; the reply arrives in
     * onFaceRegistrationStatus. reg_time is stamped when the request is sent, not when it
     * succeeds, so a failed call still delays the next timed check by an hour. Offline, it only
     * shows a toast and leaves reg_time unchanged, so the next onResume tries again.
     */
    fun checkRegistrationStatus() {
        if (NetworkUtils.isNetworkAvailable(this@NavigationActivity)) {
            val platform = getString(R.string.platform)
            val appBuildFlavor = "1.1.0"
            val dataRequest = FaceRegStatusRequest("com.peldera.pvleadmanagement", platform, appBuildFlavor)
            AppUtils.showProgressDialog(this@NavigationActivity)
            presenter.checkFaceRegistrationStatus(dataRequest)

            val current_time = System.currentTimeMillis()
            AppPrefs(this).setString("reg_time", current_time.toString())
        } else {
            AppUtils.showToast(this@NavigationActivity, getString(R.string.action_check_network))
        }
    }

    /**
     * Runs in this order: the toolbar and drawer toggle, then the navigation view, then the menu
     * lists for the current network state, and last the permission chain.
     */
    fun initializeUi() {

        setupDrawerToggle()
        setupNavigationView()

        refreshDashboardVisibility()

        checkOverlayAndPermissions()

    }

    /**
     * Switches between the fragment container and the no-internet text, and builds the matching
     * full or limited menu list. It neither creates nor notifies the adapter.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun refreshDashboardVisibility() {
        val hasNet = NetworkUtils.isNetworkAvailable(this)

        if (hasNet) {
            // Full menu
            buildFullMenu()
            findViewById<FrameLayout>(R.id.container)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoInternet)?.visibility = View.GONE

        } else {
            // Offline view
            findViewById<FrameLayout>(R.id.container)?.visibility = View.GONE
            findViewById<TextView>(R.id.tvNoInternet)?.visibility = View.VISIBLE
            buildLimitedMenu()

        }
    }

    /**
     * Like refreshDashboardVisibility, it toggles the container and builds the full or limited
     * menu. It also starts a sync when online with storage access held. Afterwards it recreates
     * the adapter and reapplies the last notification total.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    fun handleNetworkChange() {
        AppLogger.info("checkNetworkChange")
        val hasNet = NetworkUtils.isNetworkAvailable(this)
        if (hasNet) {
            buildFullMenu()

            findViewById<FrameLayout>(R.id.container)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.tvNoInternet)?.visibility = View.GONE

            val hasStorage = if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                hasPermission(android.Manifest.permission.READ_MEDIA_IMAGES) &&
                        hasPermission(android.Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                hasPermission(android.Manifest.permission.READ_EXTERNAL_STORAGE) &&
                        hasPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            // The storage check here mirrors the one the permission chain requires before its own
            // startSync. A reconnect without that access does not sync.
            if (hasStorage) startSync()
        } else {
            findViewById<FrameLayout>(R.id.container)?.visibility = View.GONE
            findViewById<TextView>(R.id.tvNoInternet)?.visibility = View.VISIBLE

            buildLimitedMenu()

        }
        setupExpandableList()
        expandableListAdapter.setNotificationCount(totalNotificationCount)
        expandableListAdapter.notifyDataSetChanged()
    }

    /**
     * Runs on each local 'Notification' broadcast. Offline it does nothing. Online it requests the
     * counts, whose reply arrives in onNotificationCount, records api_time, and sets
     * calledFromNotificationAvtivity to 'no'.
     */
    fun fetchNotificationCount() {
        if (NetworkUtils.isNetworkAvailable(this@NavigationActivity)) {
            presenter.fetchNotificationCount()
            val current_time = System.currentTimeMillis()
            AppPrefs(this).setString("api_time", current_time.toString())
            AppLogger.info("current time set to call notification api  ")

            AppPrefs(this).setString("calledFromNotificationAvtivity", "no")
        }
    }

}
