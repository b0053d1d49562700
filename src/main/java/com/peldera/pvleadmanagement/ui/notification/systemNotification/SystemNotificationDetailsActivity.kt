/*
 * Shows the lead behind one system notification and lets the user open its opportunity or call the
 * customer. onCreate reads the notification data and a back-navigation flag from the launching
 * Intent. bindViews then fills the fields, picks the lead-category and call icons, and wires three
 * click listeners. A call either goes straight to the dialer or, when waybeo_flag is true, goes
 * through WaybeoApi, whose callback dials the returned number or shows an alert. The presenter's
 * view callbacks only log, and back navigation finishes the screen and may reopen
 * NavigationActivity.
 */
package com.peldera.pvleadmanagement.ui.notification.systemNotification

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.customeview.CenteredToolbar
import com.peldera.pvleadmanagement.data.api.notification.SysNotificationData
import com.peldera.pvleadmanagement.data.api.notification.SystemNotificationResponse
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoRequest
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoResponse
import com.peldera.pvleadmanagement.ui.navigationmenu.NavigationActivity
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity
import com.peldera.restapicommunicator.models.ApiError

import unnamed.ApiCallback
import unnamed.AnalyticsTracker
import unnamed.AppDatabase
import unnamed.AppLogger
import unnamed.AppUtils
import unnamed.BaseActivity
import unnamed.IntentUtils
import unnamed.LeadCategory
import unnamed.NetworkUtils
import unnamed.ResourceUtils
import unnamed.SystemNotificationPresenter
import unnamed.SystemNotificationView
import unnamed.WaybeoApi

class SystemNotificationDetailsActivity : BaseActivity(), SystemNotificationView {

    /**
     * Built with the activity, attached as soon as onCreate starts, and returned by getPresenter,
     * so the base class and this screen share one instance.
     */
    private val presenter: SystemNotificationPresenter = SystemNotificationPresenter()
    /**
     * Stays null when the Intent has no "param1" extra; bindViews and every click handler then
     * work with null values rather than failing.
     */
    private var notificationData: SysNotificationData? = null
    /**
     * Defaults to true; only a "param2" extra of false makes back navigation also start
     * NavigationActivity.
     */
    private var navigateOnBack = true



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.attachView(this)
        val toolBar = findViewById<CenteredToolbar>(R.id.toolbar1)
        setSupportActionBar(toolBar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)



        if (this.intent != null) {
            if (this.intent.hasExtra("param1")) {
                // The cast expects a SysNotificationData stored as a Serializable under this key;
                // hasExtra keeps an absent key from reaching it.
                this.notificationData = this.intent.getSerializableExtra("param1") as SysNotificationData
            }
            if(this.intent.hasExtra("param2")){
                // The default of true applies only when the key is present but holds no boolean.
                this.navigateOnBack = this.intent.getBooleanExtra("param2",true)
            }
        }

        // Runs after the extras are read, because bindViews reads notificationData once to fill
        // the views.
        bindViews()

    }

    override fun getPresenter(): SystemNotificationPresenter {
        return this.presenter
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_system_notification_details
    }

    /**
     * Binding all the data to UI
     */
    private fun bindViews() {
        val productTxt = this.findViewById<TextView>(R.id.tv_product_val)
        val productVariantTxt = this.findViewById<TextView>(R.id.tv_product_variant_val)
        val customerNameTxt = this.findViewById<TextView>(R.id.tv_cust_name_val)
        val customerNumberTxt = this.findViewById<TextView>(R.id.tv_mobile_no_val)
        val customerTypeTxt = this.findViewById<TextView>(R.id.tv_cust_type_val)
        val optyIdTxt = this.findViewById<TextView>(R.id.tv_opty_id_val)
        val salesStageTxt = this.findViewById<TextView>(R.id.tv_currnt_sales_stage_val)
        val runDateTxt = this.findViewById<TextView>(R.id.tv_lead_creatn_date_val)
        val leadAssignmentDateTxt = this.findViewById<TextView>(R.id.tv_date_of_lead_asgnmnt_val)
        val optyTitle = this.findViewById<AppCompatTextView>(R.id.txtTitle)
        val leadTagTxt = this.findViewById<TextView>(R.id.tv_lead_class_val)
        val leadTagImg = this.findViewById<ImageView>(R.id.img_lead_class)
        val callIconImg = this.findViewById<ImageView>(R.id.img_call_icon)

        // When data is null, each text below is set to null, which a TextView shows as empty.
        val data = this.notificationData
        productTxt.text = data?.product
        productVariantTxt.text = data?.product_variant
        customerNameTxt.text = data?.customer_name
        customerNumberTxt.text = data?.mobile_no
        customerTypeTxt.text = data?.customer_type
        optyIdTxt.text = data?.opty_id
        salesStageTxt.text = data?.sales_stage
        runDateTxt.text = data?.created_date
        leadAssignmentDateTxt.text = data?.lead_assignment_date
        optyTitle.text = data?.title

        // Matches the category against each LeadCategory display name; the label shown comes from
        // lead_classification, not from the category. A null category skips the block and leaves
        // the tag views as the layout defines them.
        data?.let {
            it.lead_category?.let { value ->
                when (value) {

                    LeadCategory.SUPER_HOT.displayName() -> {
                        leadTagTxt.text = it.lead_classification
                        leadTagImg.setImageDrawable(
                            ResourceUtils.getDrawable(resources, R.drawable.ic_super_hot_icon, null)
                        )
                    }
                    // HOT and HOT_PLUS share one icon, so both show the same image with their own
                    // classification text.
                    LeadCategory.HOT.displayName(), LeadCategory.HOT_PLUS.displayName() -> {
                        leadTagTxt.text = it.lead_classification
                        leadTagImg.setImageDrawable(
                            ResourceUtils.getDrawable(resources, R.drawable.ic_hot_icon, null)
                        )
                    }
                    LeadCategory.WARM.displayName() -> {
                        leadTagTxt.text = it.lead_classification
                        leadTagImg.setImageDrawable(
                            ResourceUtils.getDrawable(resources, R.drawable.warm_icon, null)
                        )
                    }
                    LeadCategory.COLD.displayName() -> {
                        leadTagTxt.text = it.lead_classification
                        leadTagImg.setImageDrawable(
                            ResourceUtils.getDrawable(resources, R.drawable.cold_icon, null)
                        )
                    }
                    else -> {
                        // An unrecognised category shows a hyphen and removes the image from
                        // layout.
                        leadTagTxt.setText(R.string.hyphen)
                        leadTagImg.visibility = View.GONE
                    }
                }
            }
        }

        // A null record or a null flag both count as false, giving the plain call icon and the
        // direct-dial path in onCallClicked.
        val waybeoFlag = data?.waybeo_flag ?: false

        if (waybeoFlag) {
            callIconImg?.setImageDrawable(
                ResourceUtils.getDrawable(resources, R.drawable.ic_call_rec, null)
            )
        } else {
            callIconImg?.setImageDrawable(
                ResourceUtils.getDrawable(resources, R.drawable.ic_call, null)
            )
        }

        val callTxt = findViewById<LinearLayout>(R.id.layout_mobile)

        // The call row's listener is attached only when the layout has this view.
        callTxt.apply {
            this?.setOnClickListener { onCallClicked(it)
            }
        }

        // The table and the title (below) open the same screen with identical extras.
        findViewById<TableLayout>(R.id.table_layout).apply {
            this.setOnClickListener{view ->onOpportunityClicked(view)
            }
        }

        findViewById<AppCompatTextView>(R.id.txtTitle).apply {
            this.setOnClickListener {  view ->onTitleClicked(view)

            }
        }
    }

    /**
     * Sends ManageOpportunityActivity the notification flag, the title string and the opportunity
     * id, which is null when no notification data arrived.
     */
    private fun onTitleClicked(view: View) {
        AppLogger.instance.log("Called from noificationsy fragment")
        val intent = Intent(this, ManageOpportunityActivity::class.java)
        intent.putExtra("ACTIVITY_FLAG", "notificationactivity")
        intent.putExtra("title", getString(R.string.my_opty))
        intent.putExtra("OptyId", this.notificationData?.opty_id)
        this.startActivity(intent)
    }


    private fun onOpportunityClicked(view: View) {
        AppLogger.instance.log("Called from noification sy fragment")
        val intent = Intent(this, ManageOpportunityActivity::class.java)
        intent.putExtra("ACTIVITY_FLAG", "notificationactivity")
        intent.putExtra("title", getString(R.string.my_opty))
        intent.putExtra("OptyId", this.notificationData?.opty_id)
        this.startActivity(intent)

    }

    /**
     * Chooses the call path from waybeo_flag. True with a network connection calls requestWaybeo,
     * true without one shows an alert, and false or missing data dials mobile_no directly.
     */
    private fun onCallClicked(view: View) {

        if (this.notificationData?.waybeo_flag == true) {
            if (NetworkUtils.isNetworkAvailable(this)) {
                this.notificationData?.let {
                    requestWaybeo(it)
                }
            }
            else {
                AppUtils.instance.showAlertMessage(this, getString(R.string.action_check_network))
            }
        }
        else {
            IntentUtils.instance.callNumber(this, this.notificationData?.mobile_no)
        }
    }

    private fun requestWaybeo(data: SysNotificationData) {

        // Shown here and dismissed in both callback handlers, so each request ends with the dialog
        // closed whichever way it completes.
        AppUtils.instance.showProgressDialog(this)

        // The constructor arguments are positional, so their order must match WaybeoRequest.
        // Employee fields are read from the database once per argument, and each becomes null if
        // no employee record exists. The two empty strings are passed as fixed values.
        val waybeoRequest = WaybeoRequest(
            data.mobile_no,
            AppDatabase.getInstance().getEmployeeData()?.postn_pr_emp_cell_ph_num_s,
            AppDatabase.getInstance().getEmployeeData()?.emp_row_id,
            AppDatabase.getInstance().getEmployeeData()?.dealer_code,
            data.opty_id,
            AppDatabase.getInstance().getEmployeeData()?.user_login_s,
            AppDatabase.getInstance().getEmployeeData()?.division_id,
            data.created_date,
            "",
            data.channel_type,
            data.sales_stage,
            AppDatabase.getInstance().getEmployeeData()?.dsm_name,
            data.product,
            ""
        )

        val waybeoApi = WaybeoApi()
        waybeoApi.sendRequest(waybeoRequest, object : ApiCallback<Any, Any> {
            override fun onFailure(failureData: Any) {
                // The callback receives untyped payloads; failures are cast to ApiError and
                // successes to WaybeoResponse before handling.
                handleFailure(failureData as ApiError)
            }

            override fun onSuccess(successData: Any) {
                handleSuccess(successData as WaybeoResponse)
            }

            fun handleSuccess(responseData: WaybeoResponse) {
                // Dials the number returned by the service rather than the customer's own
                // mobile_no.
                val dialNumber = responseData.number
                AppUtils.instance.dismissProgressDialog()
                IntentUtils.instance.dialNumber(this@SystemNotificationDetailsActivity, dialNumber)
            }

            fun handleFailure(failureData: ApiError) {
                // Error code 803 shows the server's own message. Any other code is reported
                // through AnalyticsTracker and shows the standard Waybeo error string. Both alerts
                // also receive the customer's mobile number.
                if (failureData.error_code == 803) {
                    AppUtils.instance.showOkAlert(
                        this@SystemNotificationDetailsActivity, failureData.msg, data.mobile_no)
                } else {
                    val loggedInUser = AppDatabase.getInstance().getEmployeeData()
                    AnalyticsTracker.trackWaybeoApiFailure(
                        this@SystemNotificationDetailsActivity, loggedInUser?.user_login_s, data.opty_id, failureData.error_code, failureData.msg)
                    AppUtils.instance.showOkAlert(
                        this@SystemNotificationDetailsActivity,
                        this@SystemNotificationDetailsActivity.resources
                            .getString(R.string.std_error_msg_waybeo), data.mobile_no)

                }
                // Dismissed after the alert is shown, on both failure branches.
                AppUtils.instance.dismissProgressDialog()
            }

        })

    }

    /**
     * This screen displays a single notification passed in, so these presenter callbacks only
     * write to the log and change no view.
     */
    override fun onNotificationsRefreshed(systemNotificationResponse: SystemNotificationResponse) {
     AppLogger.instance.log("SystemNotificationResponse")
    }
    override fun onThrowable(throwable: String) {
        AppLogger.instance.log("handle error" + throwable)
    }

    override fun onLoadError(error: String) {
        AppLogger.instance.log("handle error" + error)

    }
    override fun onFetchError(error: String) {
        AppLogger.instance.log("handle error" + error)
    }

    override fun onCheckEddLoaded(checkEddResponse: CheckEddResponse) {
        AppLogger.instance.log("CheckEddResponse")
    }

    override fun onSystemNotificationsLoaded(systemNotificationResponse: SystemNotificationResponse) {
        AppLogger.instance.log("SystemNotificationResponse")
    }

    /**
     * Returns a fixed 60 to the base class.
     */
    override fun getTimeout(): Int {
        return 60
    }


    override fun onReadSuccess() {
   AppLogger.instance.log("onSysNotificationReadSuccess")
    }

    /**
     * finish runs first, so when navigateOnBack is false, NavigationActivity starts while this
     * screen is already closing. When it is true, the screen simply closes.
     */
    override fun onBackPressed() {
        this.finish()
        if (!navigateOnBack) {
            val intent = Intent(this, NavigationActivity::class.java)
            startActivity(intent)
        }
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow goes through the same back logic, and the method still
            // returns the superclass result.
            android.R.id.home ->  this.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }


}
