/*
 * Shows a paged list of enquiries in a RecyclerView, fetched through ConsentPresenter.
 * onViewCreated builds the adapter, wires the list and sends the first request. An
 * EndlessScrollListener then calls loadMoreItems, which sets isLoading and asks for another page
 * only while fewer rows are shown than totalCount. Replies return through the ApiCallbacks2
 * methods: onInProgress hands them to showEnquiries, which appends rows or shows the no-data text,
 * while onError only closes the dialog and clears isLoading.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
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
import com.peldera.pvleadmanagement.showroomhostess.ui.createEnquiry.CreateEnquiryActivity

class MyEnquiryFragment: BaseFragment<OptyDraftBinding2, ConsentPresenter>(), ApiCallbacks2 {
	
	/**
	 * Set by loadMoreItems and read by the scroll listener; cleared in showEnquiries, in onError,
	 * or in fetchPage when offline.
	 */
	private var isLoading = false
	private var isLastPage = false
	/**
	 * Total reported by the last non-empty page; loadMoreItems compares it with the adapter's row
	 * count.
	 */
	private var totalCount = 0

	/**
	 * A single request object is reused: fetchPage changes only its offset before resending it.
	 */
	private var request: RequestInProgress? = null
	private var adapter: EnquiryAdapter? = null
	private val viewCache = mutableMapOf<Int, View?>()
	
	private var presenter = ConsentPresenter()
	
	private var items = arrayListOf<Data>()
	
	override fun onCreate(saveInstanceState: Bundle?) {
		super.onCreate(saveInstanceState)
		// Registers this fragment as the presenter's callback target before onViewCreated sends
		// any request.
		this.presenter.attachView(this)
		
		(this.activity as AppCompatActivity).supportActionBar?.setTitle(getString(R.string.my_enquiry))
	}
	
	override fun onDestroyView() {
		super.onDestroyView()
		// Drops cached views so that lookups after the view is recreated find the new layout.
		clearCache()
	}

	// Looks up a view of the fragment's layout by id, caching what is found
	fun getView(id: Int): View?{
		// getOrPut treats a stored null as missing, so a lookup that found nothing is retried on
		// the next call.
		return viewCache.getOrPut(id) {
			view?.findViewById(id)
		}
	}

	override fun clearCache() {
		viewCache.clear()
	}
	
	override fun getBindingVariable(): Int
		= 41
	
	override fun getLayoutId(): Int
		= R.layout.fragment_redo_sh
	
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		
		// The adapter stays null when the fragment has no activity.
		adapter = activity?.let {
			EnquiryAdapter(it,
			                     items,
			               object : EnquiryAdapter.EnquiryItemListener{
					// Opens CreateEnquiryActivity in redo mode, passing the chosen row as the
					// redo_Data extra.
					override fun onItemRedo(data: Data) {
						val intent = Intent(it, CreateEnquiryActivity::class.java)
						intent.putExtra("isCallFromRedo", true)
						intent.putExtra("redo_Data", data)
						this@MyEnquiryFragment.startActivity(intent)
					}
					
			               }
			              )
		}


		this.getView(ViewIds.enquiryList)?.setVisibility(View.VISIBLE)
		val linearllayout = activity?.let { LinearLayoutManager(it) }
		linearllayout?.setOrientation(LinearLayoutManager.VERTICAL)
		(this.getView(ViewIds.enquiryList) as RecyclerView).setLayoutManager(linearllayout)
		(this.getView(ViewIds.enquiryList) as RecyclerView).setAdapter(adapter)
		// The first page is requested directly, before the scroll listener exists, so it does not
		// go through loadMoreItems.
		requestFirstPage()
		// Paging needs the layout manager, so without an activity no scroll listener is attached.
		if (null != linearllayout) {
			(this.getView(ViewIds.enquiryList) as RecyclerView?)?.addOnScrollListener(object: EndlessScrollListener(linearllayout) {
				override fun isLastPage(): Boolean
					= this@MyEnquiryFragment.isLastPage
				override fun isLoading(): Boolean
					= this@MyEnquiryFragment.isLoading

				override fun loadMoreItems() {
					this@MyEnquiryFragment.isLoading = true
					// e.g. 20 of 35 rows loaded fetches another page, while 35 of 35 sends
					// nothing.
					if (this@MyEnquiryFragment.adapter?.getListSize()!! < this@MyEnquiryFragment.totalCount) {
						fetchPage()
					}
				}
				
			                    })
		}
	}

	fun requestFirstPage() : Unit{
		// Replaces any earlier request, so paging starts over from the values given here.
		request = RequestInProgress(0, 10)
		// The dialog is closed again in onInProgress or onError.
		activity?.let { AppUtils.instance.showProgressDialog(it) }
		this.presenter.updateInProgressRequest(this.request)
	}
	
	// Requests the next page, starting after the items already loaded
	private fun fetchPage() : Unit {
		AppLogger.instance.info("bv load call")
		activity?.let {
			// When offline, nothing is sent and isLoading is reset.
			if (NetworkUtils.isNetworkAvailable(it)) {
				// The offset is the number of rows already shown; e.g. 10 loaded rows make the
				// next request start at offset 10.
				request?.offset = adapter?.getListSize()!!
				presenter.updateInProgressRequest(request)
			} else {
				isLoading = false
			}
		}
	}

	override fun onSessionExpired() {
		
	}

	override fun onError(throwable: String) {
		// Rows already shown stay in place; only the dialog and the loading flag are reset.
		AppUtils.instance.dismissProgressDialog()
		AppLogger.instance.debug(" handleError "+throwable)
		isLoading = false
	}
	
	override fun onNetworkError() {
		
	}

	override fun onMessage(throwable: String, msgType: String) {
		
	}

	override fun onInProgress(responseData: ResposeInProgress) {
		AppUtils.instance.dismissProgressDialog()
		showEnquiries(responseData)
	}

	fun showEnquiries(progress: ResposeInProgress) {
		isLoading = false
		// A reply arriving after onDestroyView is dropped, since there is no layout left to
		// update.
		if (view == null) return
		// A null or empty page with no rows already shown swaps the list for the no-data text.
		if (null != progress.data && progress.data.isNotEmpty()) {
			(this.getView(ViewIds.enquiryList) as RecyclerView).setVisibility(View.VISIBLE)
			(this.getView(ViewIds.noDataText) as TextView).setVisibility(View.GONE)
			
			AppLogger.instance.debug("data size "+progress.data.size)
			// totalCount changes only when a page has rows.
			this.totalCount = progress.total_count
			if(null != activity) {
				this.adapter?.setTotalCount(totalCount)
				this.adapter?.addItems(progress.data)
				this.adapter?.notifyDataSetChanged()
			}
		}
		else {
			if ((adapter?.getListSize() ?: 0) > 0) return
			(this.getView(ViewIds.enquiryList) as RecyclerView).setVisibility(View.GONE)
			(this.getView(ViewIds.noDataText) as TextView).setVisibility(View.VISIBLE)
		}
	}

	override fun onWalkInRegistered(responseData: CreateWalkInRegisterResponse) {
		AppLogger.instance.debug("CreateWalkInRegisterResponse")
	}

	override fun onOtpValidated(responseData: ValidateOtpResponse) {
		
	}

	override fun onConsentResponse(response: CustConsentResponse) {
		
	}

	override fun onSubmitted(responseData: SubmittedResponse) {
		AppLogger.instance.debug("SubmittedResponse")
	}

	override fun onOtpGenerated(responseData: GenerateOtpResponse) {
		
	}

	override fun onHashGenerated(responseData: GenerateHashResponse) {
		
	}

	override fun onComplete() {
		
	}
	
	override fun createBindingData(): ConsentPresenter {
		// Returns the same presenter instance that onCreate attached this fragment to.
		return this.presenter
	}
}
