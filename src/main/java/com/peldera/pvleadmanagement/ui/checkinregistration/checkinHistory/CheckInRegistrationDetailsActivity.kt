/*
 * Shows one check-in registration record inside a BaseActivity: onCreate reads a serialized
 * DataCheckIn from the "response" extra and adds a CheckInHistoryDetailsFragment for it. The
 * activity also acts as the CheckInRegistrationHistoryView for its own
 * CheckInRegistrationPresenter, but every view callback is empty, so loaded histories and errors
 * have no effect on this screen. Back and the toolbar up arrow both open
 * CheckInRegistrationHistoryActivity.
 */
package com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInRegistrationResponse
import com.peldera.pvleadmanagement.data.api.checkIn.CheckInResponse
import com.peldera.pvleadmanagement.data.api.checkIn.DataCheckIn
import kotlinx.android.synthetic.main.activity_check_in_registration_details.*
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.CheckInHistoryDetailsFragment
import unnamed.CheckInRegistrationHistoryView
import unnamed.CheckInRegistrationPresenter

class CheckInRegistrationDetailsActivity : BaseActivity(), CheckInRegistrationHistoryView {

    override fun getRequestCode(): Int {
        return 65
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_check_in_registration_details
    }

    private var checkInData: DataCheckIn? = null
    /**
     * Does not call super, so the back key does not finish this screen; a new history activity is
     * started on top of it instead.
     */
    override fun onBackPressed() {
        val intent = Intent(this, CheckInRegistrationHistoryActivity::class.java)
        startActivity(intent)
        AppLogger.log("in on backpress")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_registration_details)

        setSupportActionBar(tool_bar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Throws if the extra is absent, since null cannot be cast to the non-null DataCheckIn
        // type.
        checkInData = intent.getSerializableExtra("response") as DataCheckIn
        AppLogger.log("DataCheckIn  " + "$checkInData")
        AppUtils.addFragment(supportFragmentManager, CheckInHistoryDetailsFragment.Companion().newInstance(checkInData!!, ""), false)
    }

    /**
     * One presenter per activity instance, handed to BaseActivity through getPresenter.
     */
    private val stateHolder: CheckInRegistrationPresenter = CheckInRegistrationPresenter()

    override fun getPresenter(): CheckInRegistrationPresenter = stateHolder

    override fun onCheckInHistoryLoaded(responseData: CheckInResponse) {}
    override fun onRegistrationHistoryLoaded(responseData: CheckInRegistrationResponse) {

    }

    override fun onError(throwable: String) {

    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val intent = Intent(this, CheckInRegistrationHistoryActivity::class.java)
                startActivity(intent)
            }
        }
        // Up is handled by starting the history screen, yet the returned value still comes from
        // super rather than being true.
        return super.onOptionsItemSelected(item)
    }
}
