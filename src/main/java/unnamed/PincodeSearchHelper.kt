/*
 * Runs a full-screen address search dialog that looks up addresses by a six-digit pincode,
 * optionally narrowed by taluka or city, and returns the chosen address to a
 * PincodeSelectionListener. All state lives in this singleton object and is shared with its nested
 * listeners. show() stores the activity and builds the dialog; the search button leads through
 * onSearchClicked to searchByPincode, and AddressSearchPresenter answers through onSearchResponse
 * or onError. Scrolling near the end calls requestNextPage, which resends the last request from
 * the current row count. show() must run first, since the other entry points use the stored
 * activity, dialog and adapter, and dismissing the dialog clears them through onDialogDismissed.
 */
package unnamed

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.Window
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
import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByPincodeModel
import com.peldera.pvleadmanagement.data.api.contactmodel.AddressByPincodeResponse
import com.peldera.pvleadmanagement.data.api.contactmodel.SearchAddressByPincodeRequest

object PincodeSearchHelper {
    var dialog: Dialog? = null
    private var progressBar: ProgressBar? = null
    private var activity: Activity? = null
    private var noPincodeView: TextView? = null
    private var pincodeAdapter: PincodeAdapter3? = null
    /**
     * Kept so that further pages can resend the same criteria with only startRow changed.
     */
    private var lastRequest: SearchAddressByPincodeRequest? = null// for pagination
    private var presenter: AddressSearchPresenter = AddressSearchPresenter()
    /**
     * state and district are set by show() and sent unchanged in every request.
     */
    private var state = ""
    private var district = ""


    /**
     * Holds the txt_taluka or txt_city string chosen through the spinner listener, or is empty
     * when no criterion applies.
     */
    private var searchBy: String? = "" // taluka or city
    private var pincode = ""
    private var city: String? = ""
    private var taluka: String? = ""

    /**
     * These pagination flags are read by PincodeScrollListener; searchByPincode resets them and
     * onSearchResponse clears loading. totalCount stays 0 until the first response sets it.
     */
    private var loading = false
    private var endReached = false
    private var totalCount = 0


    /**
     * Fetches the next page by resending lastRequest with startRow set to the adapter's row count
     * as a string: after one page of 20 rows, startRow becomes "20". It does nothing without an
     * activity, dialog or adapter, and only shows a toast when offline.
     */
    private fun requestNextPage() {
        val act = activity ?: return
        if (!NetworkUtils.isNetworkAvailable(act)) {
            progressBar?.visibility = View.GONE
            AppUtils.instance.showToast(act, act.getString(R.string.action_check_network))
            return
        }
        if (dialog == null || pincodeAdapter == null) return

        progressBar?.visibility = View.VISIBLE

        // Set the new startRow and fetch more data
        pincodeAdapter?.getItemCount()?.toString()?.let { lastRequest?.startRow = it }
        lastRequest?.let {
            presenter.searchAddressByPincode(act, it, this)
        }
    }

    fun onSearchClicked(
        edtLocality: EditText,
        spinnerLocality: Spinner,
        edtPincode: EditText,
        view: View,
    ) {
        // The old results are cleared before validation, so a rejected search still leaves an
        // empty list.
        AppUtils.instance.hideKeyboardForDialog(dialog!!, activity)
        pincodeAdapter?.clear()
        pincodeAdapter?.notifyDataSetChanged()
        var locality = edtLocality.text.toString()
        // searchBy decides which field receives the typed locality; when it matches neither
        // string, taluka and city keep their values.
        if (activity?.getString(R.string.txt_taluka).equals(searchBy)) {
            taluka = locality
        } else if (activity?.getString(R.string.txt_city).equals(searchBy)) {
            city = locality
        }
        // Typed locality text needs a criterion, and position 0 is the placeholder entry, so the
        // search is refused with a toast.
        if (locality.isNotEmpty() && spinnerLocality.selectedItemPosition == 0) {
            AppUtils.instance.showToast(
                activity?.applicationContext,
                activity?.applicationContext?.getString(R.string.select_search_criteria)
            )
            return
        }
        // Only exactly six characters are accepted as a pincode; "12345" shows the invalid-pincode
        // toast and sends nothing.
        if (edtPincode.text.toString().length == 6) {
            pincode = edtPincode.text.toString()
            searchByPincode()
        } else {
            AppUtils.instance.showToast(
                activity?.applicationContext, activity?.getString(R.string.enter_valid_pincode)
            )
        }
    }

    /**
     * Called from the dialog's dismiss listener; it drops the view, adapter and activity
     * references so the singleton stops holding them once the dialog closes. state, district and
     * lastRequest are kept.
     */
    fun onDialogDismissed(di: DialogInterface) {
        dialog = null
        activity = null
        pincodeAdapter = null
        noPincodeView = null
        progressBar = null
        pincode = ""
    }

    private fun searchByPincode() {
        // Reset pagination state when a new search starts
        loading = false
        endReached = false
        totalCount = 0 // Will be set by the first response
        val act = activity ?: return
        if (!NetworkUtils.isNetworkAvailable(act)) {
            progressBar?.visibility = View.GONE
            AppUtils.instance.showToast(act, act.getString(R.string.action_check_network))
            return
        }
        progressBar?.visibility = View.VISIBLE
        // A new search always starts at row "0" and is built with "20"; city and taluka carry
        // whatever onSearchClicked or the spinner listener left in them.
        lastRequest = SearchAddressByPincodeRequest(
            state, district, pincode, "0", "20", searchBy, city, taluka
        )
        lastRequest?.let {
            presenter.searchAddressByPincode(act, it, this)
        }
    }

    fun onSearchResponse(responseData: AddressByPincodeResponse) {
        progressBar?.visibility = View.GONE
        // A response that arrives after the dialog has closed adds nothing, because dismissal
        // cleared the dialog and adapter.
        if (dialog == null || pincodeAdapter == null) return
        loading = false
        // Set total count from the first response
        if (totalCount == 0) {
            // With a first total of 45, later pages are requested while fewer than 45 rows are
            // listed; a total of 0 leaves the value open for the next response to set.
            totalCount = responseData.total
        }
        pincodeAdapter?.addItems(responseData.addressByPincodeList)
        // The no-result text follows the whole list built up so far, not just this page.
        if (pincodeAdapter!!.getItemCount() <= 0) {
            noPincodeView?.visibility = View.VISIBLE
        } else {
            noPincodeView?.visibility = View.GONE
        }
    }

    /**
     * Ignored once the dialog has closed, since dismissal clears the activity reference.
     */
    fun onError(error: String) {
        val act = activity ?: return
        progressBar?.visibility = View.GONE
        AppUtils.instance.showToast(act, error)
    }

    fun show(
        act: Activity?,
        listener: PincodeSelectionListener,
        pincodeArg: String,
        stateArg: String,
        districtArg: String,
    ) {
        // pincode and searchBy are reset before the null check, so a previous search's values do
        // not carry into this dialog.
        activity = act
        pincode = ""
        state = stateArg
        district = districtArg
        searchBy = ""
        if (act == null) return
        pincodeAdapter?.clear()
        val dialog = Dialog(activity!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.address_by_pincode_dialog)
        // The dialog is not cancelable, so it closes only through the close button or a chosen
        // result; both call dismiss and so reach onDialogDismissed.
        dialog.setCancelable(false)
        this.dialog = dialog
        val imgClose = dialog.findViewById<ImageView>(R.id.imgClose)
        val searchBtn = dialog.findViewById<ImageView>(R.id.search_btn)
        val edtPincode = dialog.findViewById<EditText>(R.id.edtPincode)
        val edtLocality = dialog.findViewById<EditText>(R.id.edtLocality)
        val rvPincode = dialog.findViewById<RecyclerView>(R.id.rvPincode)
        val spinnerLocality = dialog.findViewById<Spinner>(R.id.spinnerLocality)
        progressBar = dialog.findViewById<ProgressBar>(R.id.progressPincode)
        noPincodeView = dialog.findViewById<TextView>(R.id.txtNoPincode)
        noPincodeView!!.visibility = View.GONE
        // Entry 0 is the placeholder criterion that onSearchClicked treats as no criterion chosen.
        val items = arrayListOf(
            act?.getString(R.string.search_locality_criteria)!!,
            act?.getString(R.string.taluka_hint)!!,
            act.getString(R.string.hint_city_tehsil)
        )
        val spinnerAdapter = StyledSpinnerAdapter(
            act,
            R.layout.spinner_item_medium,
            items
        )
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinnerLocality.dropDownWidth =
            1000
        spinnerLocality.adapter = spinnerAdapter
        spinnerLocality.onItemSelectedListener =
            LocalitySelectionListener(spinnerAdapter, edtLocality)
        imgClose.setOnClickListener {
            dismissDialog(it)
        }
        searchBtn.setOnClickListener {
            onSearchClicked(edtLocality, spinnerLocality, edtPincode, it)
        }
        dialog.show()
        dialog.getWindow()?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT, // Full width
            WindowManager.LayoutParams.MATCH_PARENT   // Full height
        )
        val layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rvPincode.layoutManager = layoutManager
        pincodeAdapter = PincodeAdapter3(
            activity, PincodeResultListener(
                edtPincode, listener
            )
        )
        rvPincode.adapter = pincodeAdapter
        // This listener is what clears the singleton's references, whichever path closes the
        // dialog.
        dialog.setOnDismissListener { onDialogDismissed(it) }
        // Add the scroll listener for pagination
        rvPincode.addOnScrollListener(PincodeScrollListener(layoutManager))
    }

    /**
     * A dedicated scroll listener for the pincode dialog
     */
    class PincodeScrollListener(layoutManager: LinearLayoutManager) :
        EndlessScrollListener(layoutManager) {

        override fun isLastPage(): Boolean {
            return endReached
        }

        override fun isLoading(): Boolean {
            return loading
        }

        override fun loadMoreItems() {
            // loading is set only when a further page exists: with 20 of 45 rows shown, rows are
            // requested from "20".
            if (pincodeAdapter?.getItemCount()!! < totalCount) {
                loading = true
                requestNextPage()
            }
        }
    }

    /**
     * Updates the locality hint and searchBy when a criterion is chosen, and clears the typed text
     * along with city and taluka so that earlier input cannot leak into the next search.
     */
    private class LocalitySelectionListener(
        private val adapter: StyledSpinnerAdapter?,
        private val text: EditText,
    ) : AdapterView.OnItemSelectedListener {

        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            val selected = adapter?.getItem(position)
            text.hint =
                if (selected == activity?.getString(R.string.taluka_hint)) {
                    searchBy = activity?.getString(R.string.txt_city)
                    activity?.getString(R.string.hint_search_locality)
                } else if (selected == activity?.getString(R.string.hint_city_tehsil)) {
                    searchBy = activity?.getString(R.string.txt_taluka)
                    activity?.getString(R.string.hint_search_city)
                } else {
                    activity?.getString(R.string.hint_enter_data)
                }
            AppLogger.instance.debug("searchby : $searchBy")
            text.setText(null)
            city = ""
            taluka = ""
        }

        override fun onNothingSelected(p0: AdapterView<*>?) {

        }
    }

    /**
     * When a result is tapped, it replaces the model's pincode with the text in the pincode field,
     * passes the model to the caller's listener, and then closes the dialog, which triggers
     * onDialogDismissed.
     */
    private class PincodeResultListener(
        private val text: EditText, private val listener: PincodeSelectionListener,
    ) : PincodeAdapter3.PincodeItemListener {

        override fun onPincodeSelected(position: Int, pincodeDataModel: AddressByPincodeModel) {
            AppLogger.instance.debug(pincodeDataModel.toString())
            pincodeDataModel.pincode = text.text.toString()
            listener.onPincodeSelected(pincodeDataModel)
            dialog?.dismiss()
        }
    }

    /**
     * Closing here goes through the same dismiss listener, so references are cleared just as after
     * a selection.
     */
    fun dismissDialog(view: View) {
        dialog?.dismiss()
    }

}
