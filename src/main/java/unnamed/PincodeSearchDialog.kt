/*
 * Runs one full-screen dialog at a time for looking up addresses by pincode, optionally narrowed
 * by a locality or city name. showDialog must come first: it stores the activity, state and
 * district, builds the views and wires the spinner, search button, result list and scroll paging.
 * A search resets the paging fields and sends a first page of 20 rows through
 * AddressByPincodeSearcher. That searcher receives this object and reports back through onSuccess
 * or showError. Later pages reuse the stored request with only startRow changed, and dismissing
 * the dialog releases the held views, adapter and activity.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.contactmodel.SearchAddressByPincodeRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.SHAddressByPincodeResponse

object PincodeSearchDialog {

    /**
     * True while a next-page request is pending, which keeps the scroll listener from asking
     * again. onSuccess and searchPincode set it back to false.
     */
    private var loading: Boolean = false
    var dialog: Dialog? = null
    private var lastPage: Boolean = false
    private var noPincodeView: TextView? = null
    private var progressView: ProgressBar? = null
    /**
     * The last first-page request. loadNextPage resends it with only startRow changed, so all
     * filters stay the same across pages.
     */
    private var request: SearchAddressByPincodeRequest? = null
    private val repository = AddressByPincodeSearcher()

    private var adapter: PincodeAdapter3? = null

    /**
     * Total result count from the first response of a search. Zero means no response has arrived
     * yet.
     */
    private var totalCount: Int = 0
    /**
     * Also read by LocalitySpinnerListener. It is null after dismissal, and most methods here do
     * nothing in that case.
     */
    var activity: Activity? = null

    private var state: String? = ""
    var cityName: String? = ""
    private var pincode: String? = ""
    private var district: String? = ""
    /**
     * Holds either the txt_city or the txt_taluka string as chosen on the spinner. It decides
     * which name field the typed locality fills.
     */
    var searchType: String? = ""
    var talukaName: String? = ""


    private fun triggerNextPage(){
        loadNextPage()
    }

    private fun dismissDialog(view : View){
        dialog?.dismiss()
    }

    /**
     * Clears the old results and copies the locality text into talukaName or cityName according to
     * searchType. Locality text with the spinner still on the prompt at index 0 is rejected with a
     * toast.
     */
    private fun onSearchClicked(edtLocality : EditText, spinnerLocality:Spinner, edtPincode: EditText, view: View){
        AppUtils.hideKeyboardForDialog(dialog!!,activity)
        adapter?.clear()
        adapter?.notifyDataSetChanged()
        val inputText = edtLocality.text.toString()
        if(activity?.getString(R.string.txt_taluka).equals(searchType)){
            talukaName = inputText
        }else if(activity?.getString(R.string.txt_city).equals(searchType)){
            cityName = inputText
        }

        if(inputText.isNotEmpty() &&
            spinnerLocality.selectedItemPosition==0){
            AppUtils.showToast(activity?.applicationContext,
                activity?.applicationContext?.getString(R.string.select_search_criteria))
            return
        }
        // Only the length is tested: "400001" starts a search, while "40001" shows the
        // invalid-pincode toast and sends nothing.
        if(edtPincode.text.toString().length==6){
            pincode = edtPincode.text.toString()
            searchPincode()
        }else{
            AppUtils.showToast(activity?.applicationContext,
                activity?.getString(R.string.enter_valid_pincode))
        }
    }

    /**
     * Runs on every dismissal, whether from the close icon or a result tap. The state, district,
     * searchType, cityName and talukaName values are not cleared here.
     */
    private fun onDialogDismissed(dialog: DialogInterface) {
        this.dialog = null
        activity = null
        adapter = null
        noPincodeView = null
        progressView = null
        pincode = ""
    }

    /**
     * The paging fields are reset so a new search does not inherit the previous one's total or
     * loading flag.
     */
    private fun searchPincode() {
        loading = false
        lastPage = false
        totalCount = 0
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                progressView?.visibility = View.VISIBLE
                // Starts at row "0" with a page size of "20", using whatever filters the fields
                // hold at this moment.
                val searchRequest = SearchAddressByPincodeRequest(
                    state,
                    district,
                    pincode,
                    "0",
                    "20",
                    searchType,
                    cityName,
                    talukaName
                )
                request = searchRequest
                repository.searchAddress(it, searchRequest,
                    this
                )
            } else {
                progressView?.visibility = View.GONE
                AppUtils.showToast(it, activity?.getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Hides the spinner and shows the message, but does nothing once the dialog has been dismissed
     * and activity is null.
     */
    fun showError(throwable: String) {
        activity?.let {
            progressView?.visibility = View.GONE
            AppUtils.showToast(it, throwable)
        }
    }

    /**
     * The next page starts where the list ends. For example, after two pages of 20 items, startRow
     * becomes "40".
     */
    private fun loadNextPage() {
        activity?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                if (dialog != null && adapter != null) {
                    progressView?.visibility = View.VISIBLE
                    request?.startRow = adapter?.pincodeCount?.toString()
                    request?.let { req ->
                        repository.searchAddress(it, req,
                            this
                        )
                    }
                }
            } else {
                progressView?.visibility = View.GONE
                AppUtils.showToast(it, activity?.getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Results are appended, not replaced. A response arriving after dismissal is ignored because
     * dialog and adapter are null by then.
     */
    fun onSuccess(responseData: SHAddressByPincodeResponse) {
        progressView?.visibility = View.GONE
        if (dialog != null && adapter != null) {
            loading = false
            // Only the first response sets the total, since later pages find it already nonzero.
            if (totalCount == 0)
                totalCount = responseData.total
            adapter?.addItems(responseData.addressByPincodeList)
            if (adapter!!.pincodeCount <= 0)
                noPincodeView?.visibility = View.VISIBLE
            else
                noPincodeView?.visibility = View.GONE
        }
    }

    /**
     * The pincodeArg value only prefills the field. The pincode field value is reset and is read
     * again when search is tapped.
     */
    fun showDialog(activity: Activity?, listener: AddressByPincodeCallback, pincodeArg: String, stateArg: String, districtArg: String) {
        this.activity = activity
        this.pincode = ""
        this.state = stateArg
        this.district = districtArg
        searchType = ""

        activity?.let {
            adapter?.clear()
            dialog = Dialog(it)
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.address_by_pincode_dialog)
            // The back key and outside taps do not close the dialog. Only the close icon or a
            // result tap dismisses it.
            dialog?.setCancelable(false)
            val imgClose = dialog?.findViewById(R.id.imgClose) as ImageView
            val imgSearch = dialog?.findViewById(R.id.search_btn) as ImageView
            val edtPincode = dialog?.findViewById(R.id.edtPincode) as EditText
            val edtLocality = dialog?.findViewById(R.id.edtLocality) as EditText
            val rvPincode = dialog?.findViewById(R.id.rvPincode) as RecyclerView
            val spinnerLocality = dialog?.findViewById(R.id.spinnerLocality) as Spinner
            progressView = dialog?.findViewById(R.id.progressPincode)
            noPincodeView = dialog?.findViewById(R.id.txtNoPincode) as TextView
            noPincodeView?.visibility = View.GONE
            val list = ArrayList<String>()
            // The order matters: onSearchClicked treats index 0 as "no criterion chosen", and
            // LocalitySpinnerListener compares labels against these same strings.
            list.add(this.activity?.getString(R.string.search_locality_criteria)!!)
            list.add(this.activity?.getString(R.string.locality_town_village)!!)
            list.add(this.activity?.getString(R.string.city_tehsil)!!)

            edtPincode.setText(pincodeArg)
            val spinnerAdapter = this.activity?.let { currentActivity ->
                StyledSpinnerAdapter(
                    currentActivity,
                    R.layout.spinner_item_medium,
                    list
                )
            }
            spinnerAdapter?.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerLocality.dropDownWidth = 1000
            spinnerLocality.adapter = spinnerAdapter
            spinnerLocality.onItemSelectedListener = LocalitySpinnerListener(spinnerAdapter, edtLocality)

            imgClose.setOnClickListener {
                dismissDialog(it)
            }
            imgSearch.setOnClickListener {
                onSearchClicked(edtLocality, spinnerLocality, edtPincode, it)
            }
            dialog?.show()
            dialog?.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            val layoutManager =
                LinearLayoutManager(this.activity, LinearLayoutManager.VERTICAL, false)
            rvPincode.layoutManager = layoutManager
            adapter = PincodeAdapter3(
                it,
                PincodeItemListener(edtPincode,listener)
            )
            rvPincode.adapter = adapter
            dialog?.setOnDismissListener {
                onDialogDismissed(it)
            }

            // A new page is requested only while the list holds fewer items than the total. For
            // example, with a total of 45, 40 loaded items trigger a request and 45 do not.
            // Setting loading first blocks repeat requests until onSuccess.
            rvPincode.addOnScrollListener(object : EndlessScrollListener(layoutManager) {
                override fun isLoading(): Boolean {
                    return loading
                }

                override fun isLastPage(): Boolean {
                    return lastPage
                }

                override fun loadMoreItems() {
                    val pincodeCount = adapter?.pincodeCount
                    if (pincodeCount!! < totalCount) {
                        loading = true
                        triggerNextPage()
                    }
                }
            })
        }
    }
}
