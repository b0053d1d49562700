/*
 * Runs a full-screen, non-cancelable locality search dialog from one object that keeps the current
 * activity, views, search inputs and paging counters in shared fields. showLocalitySearchDialog
 * must be called first: it stores state, district and city, builds the criteria spinner, search
 * box and result list, and wires the listeners defined here. A search click fills city or taluka
 * and calls startSearch, which sends a first-page request with this object as the AddressCallback,
 * and onSuccess and onError then update the list, empty view and loading flag. Scrolling asks for
 * further pages from the saved request, and picking a row reports it to the caller and dismisses,
 * which releases the held references.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByLocalityModel
import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByLocalityResponse
import com.peldera.pvleadmanagement.data.api.contactmodel.SearchAddressByLocalityRequest

/**
 * As a singleton it holds one dialog session at a time, so a second showLocalitySearchDialog
 * overwrites the fields of the first.
 */
object LocalitySearchDialog : AddressCallback {
    private var dialog: Dialog? = null
    private var adapter: PincodeAdapter3? = null
    private var emptyView: TextView? = null
    /**
     * Set when a further page is requested and cleared by startSearch, onSuccess and onError;
     * while it is true the scroll listener does not load more.
     */
    private var loading = false
    /**
     * Total rows reported by the first response of a search; 0 means not yet known, and
     * startSearch resets it.
     */
    private var totalCount = 0
    /**
     * Returned by LocalityScrollListener.isLastPage; startSearch resets it to false.
     */
    private var lastPage = false
    private var city: String? = null
    private var taluka: String? = null
    private var searchBy: String? = null
    private var activity: Activity? = null
    private var apiClient = LocalityAddressPresenter()
    private var progressBar: ProgressBar? = null
    /**
     * The last first-page request, kept so fetchNextPage can resend it with a new start_row.
     */
    private var searchRequest: SearchAddressByLocalityRequest? = null
    private var state: String? = null
    private var district: String? = null


    class LocalitySpinnerListener(
        private val spinnerAdapter: StyledSpinnerAdapter?,
        private val localityEdit: EditText
    ) : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val selectedITem = spinnerAdapter?.getItem(position) as String?
            if (activity?.getString(R.string.taluka_hint) == selectedITem) {
                localityEdit.hint = activity?.getString(R.string.hint_search_locality)
                searchBy = "city"
            } else if (activity?.getString(R.string.hint_city_tehsil) == selectedITem) {
                searchBy = "taluka"
                localityEdit.hint = activity?.getString(R.string.hint_search_city)
            } else {
                localityEdit.hint = activity?.getString(R.string.hint_enter_data)
            }
            AppLogger.log("searchby : " + searchBy)
            // Every selection, the prompt entry included, clears city, taluka, the typed text and
            // the results, so a city passed to showLocalitySearchDialog is dropped once this runs.
            city = ""
            taluka = ""
            localityEdit.setText(null)
            adapter?.clear()
            adapter?.notifyDataSetChanged()

        }

        override fun onNothingSelected(parent: AdapterView<*>?) {

        }

    }

    class LocalityScrollListener(manager: LinearLayoutManager) :
        EndlessScrollListener(manager) {
        override fun isLastPage(): Boolean {
            return lastPage
        }

        override fun isLoading(): Boolean {
            return loading
        }

        override fun loadMoreItems() {
            // Asks for another page only while fewer rows are shown than totalCount; with
            // totalCount 45 and 20 rows per response it fetches at 20 and 40 rows and stops at 45.
            val itemCount = adapter!!.itemCount
            if (itemCount < totalCount) {
                // Set before the call so no second request starts until onSuccess or onError
                // clears it.
                loading = true
                fetchNextPage()
            }
        }

    }


    class PincodeClickListener(private var listener: LocalitySelectedListener) :
        PincodeAdapter3.PincodeClickListener {

        /**
         * The caller's listener gets the row before the dismissal, which then clears this object's
         * references through onDialogDismissed.
         */
        override fun onPincodeClick(position: Int, pincodeDataModel: AddressByLocalityModel) {
            AppLogger.log(pincodeDataModel.toString())
            listener.onLocalitySelected(pincodeDataModel)
            dialog?.dismiss()
        }

    }


    private fun dismissDialog(view: View?) {
        dialog?.dismiss()
    }


    private fun onSearchClick(
        spinnerLocality: Spinner,
        edtPincode: EditText,
        view: View?
    ) {
        // Position 0 is the prompt entry, so a search needs one of the two criteria chosen.
        val position = spinnerLocality.selectedItemPosition
        if (position == 0) {
            AppUtils.showToast(
                activity?.applicationContext,
                activity?.getString(R.string.select_search_locality_criteria)
            )
            return
        }
        val value: String = edtPincode.text.toString()
        val selectedItem = spinnerLocality.selectedItem.toString()
        // The typed text goes to taluka only when searchBy equals the txt_taluka string; otherwise
        // it becomes city, and the other field keeps its current value.
        if (activity?.getString(R.string.txt_taluka).equals(searchBy)) {
            taluka = value
        } else {
            city = value
        }
        AppLogger.log("selectedITem : $selectedItem")
        AppLogger.log("city : $city")
        AppLogger.log("taluka : $taluka")
        AppLogger.log("searchby : $searchBy")

        AppUtils.hideKeyboardForDialog(dialog!!, activity)
        // Results are cleared before the length check, so a too-short query still empties the
        // list.
        adapter?.clear()
        adapter?.notifyDataSetChanged()
        // A query shorter than 3 characters, such as "ab", only shows a toast and sends nothing.
        if (value.length >= 3) {
            startSearch()
        } else {
            AppUtils.showToast(
                activity?.applicationContext,
                "Please enter valid search city/Tehsil or Town/Village/Locality"
            )
        }
    }


    /**
     * The object outlives the dialog, so views, activity and search inputs are released here.
     * state and district are kept until the next showLocalitySearchDialog.
     */
    private fun onDialogDismissed(dialogInterface: DialogInterface?) {
        dialog = null
        activity = null
        adapter = null
        emptyView = null
        progressBar = null
        city = ""
        taluka = ""
        searchBy = ""

    }


    /**
     * Errors are shown only while an activity is held. loading is cleared so paging can continue.
     */
    override fun onError(throwable: String) {
        loading = false
        if (activity != null) {
            progressBar?.visibility = View.GONE
            AppUtils.showToast(activity, throwable)
        }
    }


    override fun onSuccess(responseData: AddressByLocalityResponse) {
        progressBar?.visibility = View.GONE
        // Responses arriving after dismissal find dialog and adapter null and are ignored.
        if (dialog != null && adapter != null) {
            loading = false

            // Only the first response of a search sets totalCount; later pages append with it
            // unchanged. details is taken as non-null.
            if (totalCount == 0) totalCount = responseData.total
            adapter?.addItems(
                responseData.details!!
            )
            // The empty view reflects all rows loaded so far, not just the latest page.
            if (adapter!!.itemCount <= 0) {
                emptyView?.visibility = View.VISIBLE
            } else {
                emptyView?.visibility = View.GONE
            }
        }
    }

    /**
     * Resets the paging fields, then requests the first page with start "0" and "20" as the second
     * paging value, using the current searchBy, state, district, city and taluka.
     */
    fun startSearch() {
        loading = false
        lastPage = false
        totalCount = 0
        val activity = activity
        if (activity != null) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                progressBar?.visibility = View.VISIBLE
                val request = SearchAddressByLocalityRequest(
                    searchBy, state, district, city, taluka,
                    "0", "20"
                )
                // Saved so fetchNextPage reuses the same filters.
                searchRequest = request
                apiClient.searchAddressByLocality(
                    activity,
                    request,
                    this
                )
            } else {
                progressBar?.visibility = View.GONE
                AppUtils.showToast(activity, activity.getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Resends the saved request with start_row moved forward; nothing is sent once the dialog or
     * adapter is gone, and without a network only a toast is shown.
     */
    private fun fetchNextPage() {
        val activity = activity
        if (activity != null) {
            if (NetworkUtils.isNetworkAvailable(activity)) {
                if (dialog != null && adapter != null) {
                    progressBar?.visibility = View.VISIBLE
                    // the next page starts after the rows already loaded
                    searchRequest?.start_row = adapter?.itemCount?.toString()
                    searchRequest?.let { apiClient.searchAddressByLocality(activity, it, this) }
                }
            } else {
                progressBar?.visibility = View.GONE
                AppUtils.showToast(activity, activity.getString(R.string.action_check_network))
            }
        }
    }


    /**
     * Stores the inputs, builds the dialog and wires its listeners; with a null activity the
     * fields are still stored but no dialog is shown.
     */
    fun showLocalitySearchDialog(
        activityArg: Activity?,
        listener: LocalitySelectedListener, stateArg: String, districtArg: String, cityArg: String
    ) {
        activity = activityArg
        state = stateArg
        district = districtArg
        city = cityArg
        taluka = ""
        if (activityArg != null) {
            // Clears results left by an earlier session that was not dismissed; after a dismissal
            // adapter is already null.
            adapter?.clear()
            dialog = Dialog(activityArg)
            dialog?.setContentView(R.layout.address_by_locality_dialog)
            dialog?.setCancelable(false)
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            val localitySearchImage =
                dialog?.findViewById<View>(R.id.localitySearchImage) as ImageView
            val imgClose = dialog?.findViewById<View>(R.id.imgClose) as ImageView
            val edtLocality = dialog?.findViewById<View>(R.id.edtLocality) as EditText
            val spinnerLocality = dialog?.findViewById<View>(R.id.spinnerLocality) as Spinner
            val rvPincode = dialog?.findViewById<View>(R.id.rvPincode) as RecyclerView
            progressBar = dialog?.findViewById(R.id.progressPincode)
            emptyView = dialog?.findViewById<View>(R.id.txtNoPincode) as TextView
            emptyView?.visibility = View.GONE
            val spinnerList = ArrayList<String>()
            spinnerList.add(activityArg.getString(R.string.search_locality_criteria))
            spinnerList.add(activityArg.getString(R.string.taluka_hint))
            spinnerList.add(activityArg.getString(R.string.hint_city_tehsil))
            // Starts with searchBy "city" and its hint until the spinner listener changes them.
            searchBy = "city"
            edtLocality.hint = activityArg.getString(R.string.hint_search_locality)
            val spinnerAdapter =
                StyledSpinnerAdapter(activityArg, R.layout.spinner_item_medium, spinnerList)
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            spinnerLocality.dropDownWidth = 1000
            spinnerLocality.adapter = spinnerAdapter
            spinnerLocality.onItemSelectedListener =
                LocalitySpinnerListener(spinnerAdapter, edtLocality)
            imgClose.setOnClickListener { view: View? ->
                dismissDialog(view)
            }
            localitySearchImage.setOnClickListener { view: View? ->
                onSearchClick(spinnerLocality, edtLocality, view)
            }
            dialog?.show()
            dialog?.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            val linearLayoutManager = LinearLayoutManager(activityArg, LinearLayoutManager.VERTICAL, false)
            rvPincode.layoutManager = linearLayoutManager
            adapter = PincodeAdapter3(activityArg, PincodeClickListener(listener))
            rvPincode.adapter = adapter
            // Any dismissal, whether from the close icon or a row click, goes through
            // onDialogDismissed.
            dialog?.setOnDismissListener { dialog: DialogInterface? ->
                onDialogDismissed(
                    dialog
                )
            }
            rvPincode.addOnScrollListener(LocalityScrollListener(linearLayoutManager))
        }
    }

}
