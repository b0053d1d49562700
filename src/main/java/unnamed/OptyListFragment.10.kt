package unnamed

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.loginmodel.Data
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest
import com.peldera.pvleadmanagement.data.api.updateactivity_model.ChipDetail
import com.peldera.pvleadmanagement.data.api.updateactivity_model.CreateUpdateActivityRequest

class OptyListFragment : BaseFragment<ActionablesBinding, LeadPresenter>(), ActionablesView {
    var linearLayout: LinearLayout? = null
    var progressBar: ProgressBar? = null
    var detail: Detail? = null
    private val presenter = LeadPresenter()
    var screenName: String? = ""


    companion object {
        /**
         * @return A new instance of OptyListFragment with the search request and screen name as arguments.
         */
        @JvmStatic
        fun newInstance(searchOpty: OptySearchRequest?,screenName: String) =
            OptyListFragment().apply {
                // Readers of these arguments must use the same keys; screenName is also stored
                // with putSerializable, so read it back the same way.
                arguments = Bundle().apply {
                    putSerializable("param1", searchOpty)
                    putSerializable("screen_name", screenName)
                }
            }
    }

    override fun refreshView() {}

    /**
     * Checks run in order: host, network, non-empty date, then detail. Each failure shows its own
     * toast, except a missing host, which returns silently.
     */
    fun createTestDrive(planDate :String?) {
        if (hostActivity() == null) return
        if (NetworkUtils.isNetworkAvailable(hostActivity()!!)) {
            if (!TextUtils.isEmpty(planDate)) {
                if (detail != null) {

                    progressBar?.visibility = View.VISIBLE

                    // Converts the displayed date into the format expected by the API
                    val plannedDate = DateFormatter.format(
                        "dd/MM/yyyy hh:mm:ss a",
                        "MM/dd/yyyy HH:mm:ss",
                        planDate
                    )
                    val status = "Open"
                    // An empty list is sent rather than null because a new test drive carries no
                    // chips.
                    val chipdetails: ArrayList<ChipDetail?> = ArrayList()
                    val createTestDriveModel =
                        CreateUpdateActivityRequest(
                            "",
                            "",
                            status,
                            "Test Drive",
                            "",
                            detail?.getPR_CON_ID_s(),
                            "",
                            "",
                            plannedDate,
                            detail?.getROW_ID(),
                            "",
                            "",
                            "",
                            chipdetails,
                            "",
                            "",
                            "",
                            "",
                            "",
                            detail,
                            "Android",
                            "1.1.0",
                            true,
                            AppConfig.getDeviceId(hostActivity()!!),
                            Build.MANUFACTURER,
                            Build.MODEL,
                            ApiConfig.isDebug(),
                            "com.example.fieldapp"
                        )
                    val optyId = detail?.getROW_ID()
                    // Only the analytics event depends on ROW_ID; the request below is sent even
                    // when it is null.
                    if (optyId != null) {
                        val employeeModelDB: Data? = AppDatabase.getInstance().getEmployeeData()
                        // If no employee row is stored, Kotlin's null-safe toString gives the text
                        // "null", not an empty id.
                        val userId = employeeModelDB?.getUser_login_s().toString()
                        AnalyticsTracker.trackTestDriveCreationClick(
                            hostActivity()!!,
                            userId,
                            optyId,
                            true
                        )
                    }
                    AppLogger.log("create  test drive Req: " + Gson().toJson(createTestDriveModel))
                    presenter.createUpdateActivity(
                        createTestDriveModel
                    )


                } else {
                    // Hides the bar in case an earlier call left it visible.
                    progressBar?.visibility = View.GONE
                    AppUtils.showToast(hostActivity(), getString(R.string.nodata))
                }
            } else {
                AppUtils
                    .showToast(hostActivity(), getString(R.string.plandate_error))
            }

        } else {
            AppUtils
                .showToast(hostActivity(), getString(R.string.action_check_network))
        }
    }
}
