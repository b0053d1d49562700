/*
 * Shows one system notification about a customer opportunity and lets the user call the customer
 * or open the opportunity. onCreate attaches the LeadViewModel and reads the SysNotificationData
 * and a navigation flag from the intent. It then calls bindNotificationData, which fills the views
 * and wires the click listeners. A call goes one of two ways: when waybeo_flag is true,
 * sendWaybeoRequest asks WaybeoApi for a number and opens the dialer with it; otherwise the
 * customer's mobile number is called directly. Leaving the screen finishes it and, when the flag
 * says so, opens NavigationActivity.
 */
package com.peldera.pvleadmanagement.ui.notification.systemNotification

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.notification.SysNotificationData
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoRequest
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoResponse
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity
import com.peldera.restapicommunicator.models.ApiError
import kotlinx.android.synthetic.main.shactivity_system_notification_details.*
import unnamed.AnalyticsTracker
import unnamed.ApiCallback
import unnamed.AppDatabase
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.IntentUtils
import unnamed.LeadViewModel
import unnamed.NetworkUtils
import unnamed.ResourceUtils
import unnamed.WaybeoApi

class SHSystemNotificationDetailsActivity : BaseActivity() {

    private var notificationData: SysNotificationData? = null
    /**
     * Read from the "param2" extra; when false, leaving this screen starts NavigationActivity. It
     * stays true when the extra is missing.
     */
    private var showNavigation: Boolean = true

    override fun getRequestCode(): Int {
        return 60
    }

    override fun getLayoutId(): Int {
        return R.layout.shactivity_system_notification_details
    }

    private val stateHolder: LeadViewModel = LeadViewModel()

    override fun getPresenter(): LeadViewModel {
        return stateHolder
    }

    /**
     * With no notification data every text is set to null and the flag below is false, so a tap
     * takes the direct-call path with a null number.
     */
    fun bindNotificationData() {
        tvCustName.text = notificationData?.customer_name
        tvCustPhoneNum.text = notificationData?.mobile_no
        tvCustType.text = notificationData?.customer_type
        tvVarient.text = notificationData?.product
        tvOptyId.text = notificationData?.opty_id
        tvCreatedDate.text = notificationData?.created_date
        tv_title.text = notificationData?.title

        // Comparing with true turns a null flag or null data into false.
        val waybeoFlag = notificationData?.waybeo_flag == true
        ivCall?.setImageDrawable(
            ResourceUtils.getDrawable(
                resources,
                if (waybeoFlag) R.drawable.ic_call_rec else R.drawable.ic_call, null
            )
        )

        // Set click listener for call layout
        LCallLead?.setOnClickListener {
            if (notificationData?.waybeo_flag == true) {
                // Handle waybeo call logic
                if (NetworkUtils.isNetworkAvailable(this)) {
                    // Cannot be null here, because the flag check above only passes when the data
                    // exists.
                    sendWaybeoRequest(notificationData!!)
                } else {
                    AppUtils.showAlertMessage(
                        this,
                        getString(R.string.action_check_network)
                    )
                }
            } else {
                // Handle direct call logic
                IntentUtils.makeCall(this, notificationData?.mobile_no)
            }
        }

        // Set click listener for layout to manage opportunity
        layoutNtfcn.setOnClickListener {

            AppLogger.log("Called from noification fragment")
            val intent = Intent(
                this,
                ManageOpportunityActivity::class.java
            )

            intent.putExtra("title", getString(R.string.my_opty))
            intent.putExtra("activityFlag ", "shnotificationactivity")
            intent.putExtra("OptyId", notificationData?.opty_id)
            startActivity(intent)
        }

        // Does the same as tapping the whole layout: both open ManageOpportunityActivity with the
        // opportunity id in "OptyId".
        tvOpenOpty.setOnClickListener {
            AppLogger.log("Called from noification fragment")
            val intent = Intent(
                this,
                ManageOpportunityActivity::class.java
            )

            intent.putExtra("title", getString(R.string.my_opty))
            intent.putExtra("activityFlag ", "shnotificationactivity")
            intent.putExtra("OptyId", notificationData?.opty_id)
            startActivity(intent)
        }
    }

    /**
     * Shows a progress dialog that every callback path dismisses. The request mixes notification
     * fields with the stored employee record; each employee field is read again separately and is
     * null when no record is stored.
     */
    private fun sendWaybeoRequest(notification: SysNotificationData) {
        AppUtils.showProgressDialog(this)
        val request = WaybeoRequest(
            notification.mobile_no,
            AppDatabase.getInstance().getEmployeeData()?.postn_pr_emp_cell_ph_num_s,
            AppDatabase.getInstance().getEmployeeData()?.emp_row_id,
            AppDatabase.getInstance().getEmployeeData()?.dealer_code,
            notification.opty_id,
            AppDatabase.getInstance().getEmployeeData()?.user_login_s,
            AppDatabase.getInstance().getEmployeeData()?.division_id,
            notification.created_date,
            "",
            notification.channel_type,
            notification.sales_stage,
            AppDatabase.getInstance().getEmployeeData()?.dsm_name,
            notification.product,
            ""
        )
        WaybeoApi().sendRequest(request, object : ApiCallback<WaybeoResponse, ApiError> {
            override fun onFailure(failureData: ApiError) {
                // Code 803 shows the server's own message; any other failure is recorded with
                // AnalyticsTracker and shown as a standard message. Both alerts also receive the
                // customer's mobile number.
                if (failureData.error_code == 803) {
                    AppUtils.showOkAlert(this@SHSystemNotificationDetailsActivity, failureData.msg, notification.mobile_no)
                } else {
                    AnalyticsTracker.trackWaybeoApiFailure(
                        this@SHSystemNotificationDetailsActivity,
                        AppDatabase.getInstance().getEmployeeData()?.user_login_s,
                        notification.opty_id,
                        failureData.error_code,
                        failureData.msg
                    )
                    AppUtils.showOkAlert(
                        this@SHSystemNotificationDetailsActivity,
                        resources.getString(R.string.std_error_msg_waybeo), notification.mobile_no
                    )
                }
                AppUtils.dismissProgressDialog()
            }

            override fun onSuccess(responseData: WaybeoResponse) {
                val number = responseData.number

                // The dialer gets the number returned by the service, not the customer's mobile
                // number.
                AppUtils.dismissProgressDialog()
                IntentUtils.openDialer(this@SHSystemNotificationDetailsActivity, number)
            }

        })
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateHolder.attach(this)

        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Get the extras from the intent
        if (intent != null) {
            if (intent.hasExtra("param1")) {
                // Without "param1" notificationData stays null and the screen binds empty values.
                notificationData = intent?.getSerializableExtra("param1") as SysNotificationData
            }
            if (intent.hasExtra("param2")) {
                // The safe call makes the result nullable, so !! turns it back into a Boolean. The
                // default true is never used, because hasExtra has already confirmed the extra is
                // present.
                showNavigation = intent?.getBooleanExtra("param2", true)!!
            }
        }

        bindNotificationData()
    }

    override fun onResume() {
        super.onResume()
        hideFloatingViews()
    }

    /**
     * Finishes first and does not call super; NavigationActivity is started only when
     * showNavigation is false.
     */
    override fun onBackPressed() {
        finish()
        if (!showNavigation) {
            startActivity(Intent(this, NavigationActivity::class.java))
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Up behaves exactly like back, and then the super result is returned.
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
