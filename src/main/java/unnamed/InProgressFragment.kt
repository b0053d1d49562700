/*
 * Shows a paged list of in-progress enquiries in a RecyclerView, in two columns on tablets and one
 * column otherwise. requestFirstPage sends the first RequestInProgress through ConsentPresenter,
 * which answers through the ApiCallbacks2 methods. onInProgress passes each page to
 * handleResponse, which appends the rows to EnquiryAdapter and records total_count.
 * InProgressScrollListener reads isLoading, isLastPage, adapter and totalCount directly and calls
 * loadData, which resends the same request with its offset moved to the number of rows already
 * shown. isLoading is the shared guard: the listener sets it before a fetch, and handleResponse,
 * onError and an offline loadData clear it.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.cust_consent.CustConsentResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateHashResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.GenerateOtpResponse
import com.peldera.pvleadmanagement.data.api.cust_consent.ValidateOtpResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.Data
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.RequestInProgress
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.ResposeInProgress
import com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry.SubmittedResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister.CreateWalkInRegisterResponse

class InProgressFragment : BaseFragment<OptyDraftBinding2, ConsentPresenter>(),
    ApiCallbacks2 {

    override fun getLayoutId(): Int {
        return R.layout.fragment_inprogress_sh
    }


    /**
     * Both flags are read by InProgressScrollListener; while isLoading is true, no further page is
     * requested until a response, an error or an offline loadData resets it.
     */
    var isLoading: Boolean = false
    var isLastPage: Boolean = false

    var adapter: EnquiryAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    private var presenter: ConsentPresenter = ConsentPresenter()
    /**
     * The list handed to EnquiryAdapter when the view is created.
     */
    private var items: MutableList<Data> = mutableListOf()
    /**
     * The total from the latest non-empty response; the scroll listener fetches more only while
     * the adapter holds fewer rows than this.
     */
    var totalCount = 0

    /**
     * Built by requestFirstPage and reused by loadData, which changes only its offset.
     */
    var inProgressRequest: RequestInProgress? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attached in onCreate so the presenter can call back into this fragment before the first
        // request goes out in onViewCreated.
        presenter.attachView(this)
        (activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.my_enquiry))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is created before the first request so that handleResponse and loadData find
        // it; it stays null if the fragment has no activity.
        adapter = activity?.let { EnquiryAdapter(it, items) }
        val recyclerView =
            requireView().findViewById<RecyclerView>(ViewIds.inProgressList)
        recyclerView?.visibility = View.VISIBLE
        layoutManager?.setOrientation(
            RecyclerView.VERTICAL
        )

        // Tablets, as AppUtils judges them, get a two-column GridLayoutManager; it extends
        // LinearLayoutManager, so it fits both this field and the scroll listener.
        layoutManager = activity?.let {
            if (AppUtils.instance.isTablet(it)) GridLayoutManager(
                it, 2
            ) else LinearLayoutManager(it)
        }
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        // Shows the progress dialog and fetches the first page; onInProgress or onError dismisses
        // the dialog.
        requestFirstPage()

        // Add the scroll listener for pagination
        layoutManager?.let {
            recyclerView?.addOnScrollListener(InProgressScrollListener(it,this))
        }
    }

    override fun getBindingVariable(): Int {
        return 41
    }

    override fun createBindingData(): ConsentPresenter {
        return presenter
    }

    fun loadData() {
        AppLogger.instance.debug("bv load call")
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {

                // The next page starts after the rows already shown: with 10 rows loaded, the
                // offset becomes 10.
                inProgressRequest?.offset = adapter!!.getItemCount()
                presenter.createInProgressRequest(inProgressRequest)

            } else {
                // When offline, clear the flag the scroll listener set so that a later scroll can
                // try again.
                isLoading = false
            }
        }
    }



    override fun onError(error: String) {
        AppUtils.instance.dismissProgressDialog()
        // Clearing isLoading lets the next scroll retry the page that failed.
        isLoading = false
        AppLogger.instance.info(" handleError " + error)

    }

    override fun onInProgress(responseData: ResposeInProgress) {
        AppLogger.instance.info("bv responseData  " + responseData.data)
        AppUtils.instance.dismissProgressDialog()
        handleResponse(responseData)

    }

    override fun onOtpGenerated(responseData: GenerateOtpResponse) {}
    override fun onWalkInRegistered(responseData: CreateWalkInRegisterResponse) {
        AppLogger.instance.info("CreateWalkInRegisterResponse")
    }

    override fun onMessage(error: String, message: String) {}
    override fun onSessionExpired() {}
    override fun onHashGenerated(responseData: GenerateHashResponse) {}
    override fun onOtpValidated(responseData: ValidateOtpResponse) {}
    override fun onSubmitted(responseData: SubmittedResponse) {
        AppLogger.instance.info("SubmittedResponse")
    }

    override fun onConsentResponse(response: CustConsentResponse) {}
    override fun onNetworkError() {
    }
    fun onServerError() {}
    override fun onDestroyView() {
        super.onDestroyView()
       }


    fun handleResponse(progress: ResposeInProgress) {
        isLoading = false
        // A response that arrives after the view is gone is dropped, because requireView would
        // throw; isLoading is still cleared first.
        if (view == null) return
        // A null or empty page with no rows already shown hides the list and shows the no-data text.
        if (progress.data.isNullOrEmpty()) {
            // An empty later page keeps the rows already listed: with 10 rows shown, an empty
            // response changes nothing.
            if ((adapter?.getItemCount() ?: 0) > 0) return
            requireView().findViewById<RecyclerView>(ViewIds.inProgressList)?.visibility = View.GONE
            requireView().findViewById<TextView>(ViewIds.noDataText)?.visibility = View.VISIBLE
        } else {
            requireView().findViewById<RecyclerView>(ViewIds.inProgressList)?.visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.noDataText)?.visibility = View.GONE
            AppLogger.instance.info("bv data size " + progress.data.size)
            // totalCount is replaced by every non-empty page, so the scroll listener's bound
            // follows the latest total the server reports.
            totalCount = progress.total_count
            if (activity != null) {
                AppLogger.instance.info("bv in activity data size ")
                adapter?.setTotalCount(totalCount)
                // Rows are appended, so pages build up in the order their responses arrive.
                adapter?.addItems(progress.data)
                adapter?.notifyDataSetChanged()

            }
        }
    }

    override fun onComplete() {}

    fun requestFirstPage() {
        // Each call starts from a fresh request built from 0 and 10; loadData later overwrites
        // only its offset.
        inProgressRequest = RequestInProgress(0, 10)
        activity?.let { AppUtils.instance.showProgressDialog(it) }
        presenter.createInProgressRequest(inProgressRequest)
    }

}
