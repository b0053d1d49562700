/*
 * Shows one check-in record: onCreate takes a serialized DataCheckIn from the "response" extra,
 * logs it and adds a CheckInDetailsFragment built from it. Both the system back key and the
 * toolbar up arrow open CheckInHistoryActivity.
 */
package com.peldera.pvleadmanagement.ui.checkinregistration.checkinHistory

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.checkIn.DataCheckIn
import kotlinx.android.synthetic.main.activity_check_in_details.*
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.CheckInDetailsFragment

class CheckInDetailsActivity : AppCompatActivity() {
    private var checkInData: DataCheckIn? = null
    /**
     * Starts a new CheckInHistoryActivity instead of calling super, so the default back handling,
     * which would finish this screen, does not run.
     */
    override fun onBackPressed() {
        val intent = Intent(this, CheckInHistoryActivity::class.java)
        startActivity(intent)
        AppLogger.log("in on backpress")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_check_in_details)

        setSupportActionBar(tool_bar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // A missing extra makes this non-null cast throw, so the !! below is only reached with
        // data present.
        checkInData = intent.getSerializableExtra("response") as DataCheckIn
        AppLogger.log("DataCheckIn  " + "$checkInData")
        AppUtils.addFragment(supportFragmentManager, CheckInDetailsFragment.Companion().newInstance(checkInData!!, ""), false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                val intent = Intent(this, CheckInHistoryActivity::class.java)
                startActivity(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
