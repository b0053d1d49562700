/*
 * Shows one record's details in a single fragment, built from the "data" extra. It also keeps
 * three boolean flags in AppPrefs (leftScreen, restarted and paused) in step with the lifecycle.
 * onPause sets paused and leftScreen unless a back press is already under way, and onStop clears
 * paused again. onRestart clears leftScreen only if paused is still set. onStart clears restarted
 * when either leftScreen or restarted is set. A back press clears both leftScreen and restarted.
 */
package com.peldera.pvleadmanagement.ui.opty_details

import android.os.Bundle
import android.view.MenuItem
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.CenteredToolbar
import com.peldera.pvleadmanagement.data.api.appdata.BaseDetail
import unnamed.ActivityState
import unnamed.AppConstants
import unnamed.AppPrefs
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.OptyDetailFragment
import unnamed.OptyFragmentHost
import unnamed.ViewIds

class OptyDetailsActivity : BaseActivity() {

    override fun getLayoutResId(): Int = R.layout.activity_opty_details

    override fun getFeatureCode(): Int = 15

    private val activityState = ActivityState()
    override fun getActivityDelegate(): ActivityState = activityState

    private var fragmentHost: OptyFragmentHost? = null
    /**
     * Only onBackPressed sets this to true. onPause reads it so that the pause caused by a back
     * press does not mark the screen as paused or left.
     */
    var isLeavingScreen = false

    override fun onBackPressed() {
        super.onBackPressed()
        isLeavingScreen = true
        val prefs = AppPrefs(this)
        prefs.putBoolean(AppConstants.leftScreen, false)
        prefs.putBoolean(AppConstants.restarted, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This cast throws ClassCastException if getBinding() returns anything that is not an
        // OptyFragmentHost.
        fragmentHost = getBinding() as OptyFragmentHost

        setSupportActionBar(findViewById<CenteredToolbar>(ViewIds.toolbarOptyDetails))
        supportActionBar?.title = getString(R.string.enquiry_details)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If the "data" extra is missing, no fragment is added and the screen stays empty apart
        // from the toast. The cast below throws if the extra holds anything other than a
        // BaseDetail.
        if (intent.hasExtra("data")) {
            val detail = intent.getSerializableExtra("data") as BaseDetail
            AppUtils.addFragment(supportFragmentManager, OptyDetailFragment.newInstance(detail), false)
        } else {
            AppUtils.showToast(this, getString(R.string.nodata))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar Up arrow goes through onBackPressed, so it applies the same flag resets
            // as the system back key. The superclass handler still runs, and its result is
            // returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        hideFloatingViews()
        if (!isLeavingScreen) {
            val prefs = AppPrefs(this)
            prefs.putBoolean(AppConstants.paused, true)
            prefs.putBoolean(AppConstants.leftScreen, true)
        }
    }

    override fun onRestart() {
        super.onRestart()
        val prefs = AppPrefs(this)
        // The !! throws NullPointerException whenever getBoolean yields null for this key.
        val paused = prefs.getBoolean(AppConstants.paused)!!
        if (paused) {
            prefs.putBoolean(AppConstants.leftScreen, false)
        }
    }

    override fun onStart() {
        super.onStart()
        val prefs = AppPrefs(this)
        val leftScreen = prefs.getBoolean(AppConstants.leftScreen)
        val restarted = prefs.getBoolean(AppConstants.restarted)
        // Both values are forced with !!, so a null from either key throws. Also, leftScreen!! is
        // evaluated first, and when it is true, restarted!! is never evaluated.
        if (leftScreen!! || restarted!!) {
            prefs.putBoolean(AppConstants.restarted, false)
        }
    }

    override fun onStop() {
        super.onStop()
        // Because onStop clears this flag, paused is true only between an onPause and the
        // following onStop.
        AppPrefs(this).putBoolean(AppConstants.paused, false)
    }
}
