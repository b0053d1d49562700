/*
 * Searches by mobile number for contacts and their opportunities, shows both in lists, and opens
 * CreateEnquiryActivity with the contact data once a contact is picked or none is found. One
 * HostessSearchPresenter serves as the binding data and sends the requests. showProgress checks
 * the number and starts an opportunity search and a contact search, and the results come back
 * through the ShowroomHostessView callbacks such as showContactResults, showOpportunityResults,
 * searchContacts, showError, onNoResults and hideProgress. Tapping a contact rebuilds contactData,
 * address and contact from that row and reruns the opportunity search for it. Opportunities load
 * in pages through searchRequest, isLoading and totalCount, and every view lookup goes through
 * findCachedViewById, whose cache onDestroyView empties.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.searchmodel.RequestContactData
import com.peldera.pvleadmanagement.data.api.searchmodel.Result
import com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch.SHContactSearchRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch.SHContactSearchResponse
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyRequest
import com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty.SHSearchOptyResponce
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Address
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Contact
import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.State
import com.peldera.pvleadmanagement.showroomhostess.ui.createEnquiry.CreateEnquiryActivity

import java.util.ArrayList

class AssignContactFragment2 : BaseFragment<FragmentAssignContactShBinding, HostessSearchPresenter>(), ShowroomHostessView {

    /**
     * Set to true before each search is sent, and nothing in this class sets it back to false;
     * showOptyResults passes it to the adapter's setExpanded.
     */
    private var isMobileSearch = false
    /**
     * True once a contact row has been tapped, and false again only after onClearSearch;
     * hideProgress uses it to choose between opening the enquiry screen and showing the
     * select-contact dialog.
     */
    private var isContactSelected = false
    private var selectedIndex = -1
    private var address: Address? = null

    companion object {
        /**
         * Stores the data only under "param1", which onCreate reads back; nothing is put under
         * "param4", so contact stays null for a fragment made here.
         */
        fun newInstance(data: RequestContactData): AssignContactFragment2 =
            AssignContactFragment2().apply {
                arguments = Bundle().apply {
                    putSerializable("param1", data)
                }
            }
    }

    /**
     * Starts as the argument from newInstance. It is replaced by the tapped contact's row, or in
     * onNoResults by a record built from the typed number and the saved names.
     */
    private var contactData: RequestContactData? = null
    private var listener: ContactAssignListener? = null
    /**
     * The last opportunity request sent. loadNextPage changes only its offset and resends it, so a
     * further page keeps the mobile number and contact id of the search that started the list.
     */
    private var searchRequest: SHSearchOptyRequest? = null
    /**
     * Paging state read by the scroll listener. isLoading is set when a page is asked for and
     * cleared by showOpportunityResults, and totalCount holds the total from the last opportunity
     * response.
     */
    private var isLoading = false
    private var isLastPage = false
    private var totalCount: Int = 0
    /**
     * Opportunity list adapter made in setupRecycler; it stays null if no activity is attached at
     * that time.
     */
    private var adapter: OptyListAdapter2? = null
    private var contactAdapter: ContactListAdapter? = null
    /**
     * Filled from the tapped contact row and sent to CreateEnquiryActivity under the "data" extra.
     */
    var contact: Contact? = null
    /**
     * The same instance is returned from createBindingData and attached to this fragment in
     * onViewCreated, so requests and results share one presenter.
     */
    private val presenter =  HostessSearchPresenter()

    private var state: State? = null

    // Views looked up once and kept until the view is destroyed
    private val viewCache = LinkedHashMap<Int, View>()

    /**
     * A missing key gives null through the nullable casts, so either field may stay null after
     * this.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        if (arguments != null) {
            arguments?.let {
                contactData = it.getSerializable("param1") as RequestContactData?
                contact = it.getSerializable("param4") as Contact?
            }
        }
    }

    /**
     * Starts a new opportunity search by mobile number alone. Paging is reset and the list emptied
     * before the first page is asked for, so rows from an earlier search are not mixed in. Without
     * a network only a toast is shown and the old list is left as is.
     */
    private fun searchOpportunities(mobileNo: String) {
        activity?.let { context ->
            if (NetworkUtils.isNetworkAvailable(context)) {
                // Reset pagination state
                isLoading = false
                isLastPage = false
                totalCount = 0
                adapter?.clearItems()
                // Show loader
                val itemLoad: LinearLayout = findCachedViewById(ViewIds.progress_contact) as LinearLayout
                AppUtils.animateVisibility(context, itemLoad, true)
                // The request is kept in a field so loadNextPage can resend it with a new offset.
                // The contact id is left empty here.
                searchRequest = SHSearchOptyRequest("10","0",AppDatabase.getInstance().getEmpId(),"",mobileNo,"true","")
                // Call the searchOpty function with a request
                presenter.searchOpty(searchRequest!!)
            } else {
                AppUtils.showToast(context,resources.getString(R.string.offline_opty_details_message))
            }
        }
    }

    override fun createBindingData(): HostessSearchPresenter {
        return presenter
    }

    /**
     * The cache is emptied so that a later view hierarchy is never served views from the destroyed
     * one.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    /**
     * Must run after the view exists: before that, findCachedViewById returns null and the
     * non-null casts to RecyclerView would throw.
     */
    private fun setupRecycler() {
        adapter = activity?.let { activity ->
            OptyListAdapter2(activity, object : OptyListAdapter2.ItemListener {
            }, AppDatabase.getInstance().getToken().getUSERNAME())
        }
        val layoutManager = LinearLayoutManager(activity)
        (findCachedViewById(ViewIds.recycelr_opty2) as RecyclerView).apply {
            setLayoutManager(layoutManager)
            setAdapter(this@AssignContactFragment2.adapter)
        }
        (findCachedViewById(ViewIds.recycelr_opty2) as RecyclerView).addOnScrollListener(object :
            EndlessScrollListener(layoutManager) {
            override fun isLastPage(): Boolean = this@AssignContactFragment2.isLastPage

            override fun isLoading(): Boolean = this@AssignContactFragment2.isLoading

            // isLoading is set first so the listener asks for nothing more while a page is
            // pending. A page is only requested while fewer rows are shown than totalCount: with
            // 20 of 35 shown the next request carries offset "20", and with 40 of 40 nothing is
            // sent.
            override fun loadMoreItems() {
                this@AssignContactFragment2.isLoading = true
                if (adapter!!.getCount() < totalCount){
                    loadNextPage()}
            }
        })
    }

    /**
     * The host is let go here; onAttach sets it again on the next attach.
     */
    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    /**
     * Needs searchRequest to have been set by an earlier search. Offline, the page is not
     * requested and only a toast is shown.
     */
    private fun loadNextPage() {
        activity?.let { context ->
            if (NetworkUtils.isNetworkAvailable(context)) {
                val itemLoad: LinearLayout = findCachedViewById(ViewIds.progress_contact) as LinearLayout
                AppUtils.animateVisibility(context, itemLoad, true)
                // The next page resends the first request with its offset set to the count
                // already loaded, so after one page of 10 the request carries "10".
                searchRequest?.offset = adapter!!.getCount().toString()
                presenter.searchOpty(searchRequest!!)
            } else {
                AppUtils.showToast(context, getString(R.string.action_check_network))
            }
        }
    }

    /**
     * Shows the contact section and fills the contact list with the response rows; a contact only
     * becomes selected through the row tap handler set up here.
     */
    private fun showContactResults2(response: SHContactSearchResponse) {
        // Make UI visible
        findCachedViewById(ViewIds.recycler_contact)?.visibility = View.VISIBLE
        findCachedViewById(ViewIds.progress_contact)?.visibility = View.VISIBLE
        findCachedViewById(ViewIds.txt_contact_label)?.visibility = View.VISIBLE
        findCachedViewById(ViewIds.txt_opty_label)?.visibility = View.VISIBLE
        findCachedViewById(ViewIds.layout_contact_result)?.visibility = View.VISIBLE
        findCachedViewById(ViewIds.btn_assign)?.visibility = View.VISIBLE

        // The cast expects the response list to be an ArrayList. A non-empty list only hides the
        // no-contact text, and an empty one changes nothing at this point.
        val result = response.result as ArrayList<Result>
        when (result.size > 0) {
            true -> {
                findCachedViewById(ViewIds.btn_assign)?.visibility = View.VISIBLE
                findCachedViewById(ViewIds.txt_no_contact)?.visibility = View.GONE
            }
            else -> {}
        }

        (findCachedViewById(ViewIds.recycler_contact) as RecyclerView).setLayoutManager(
            LinearLayoutManager(activity, RecyclerView.VERTICAL, false))

        (findCachedViewById(ViewIds.recycler_contact) as RecyclerView?)?.let { recycler ->

            recycler.setAdapter(activity?.let { activity ->
                ContactListAdapter(activity,result,object : ContactListAdapter.ItemClickListener {
                        // Marks a selection and gives the assign button its active look. Then it
                        // copies the row at position into contactData, address and contact, which
                        // hideProgress later sends to CreateEnquiryActivity.
                        override fun onItemSelected(position: Int) {
                            Logger2.log("item click contact id="+result[position].contact_id )
                            isContactSelected = true
                            (findCachedViewById(ViewIds.btn_assign) as Button).isClickable = true
                            (findCachedViewById(ViewIds.btn_assign) as Button).setBackgroundResource(R.drawable.shape_white_border_blue_back)
                            (findCachedViewById(ViewIds.btn_assign) as Button).setTextColor(activity.resources.getColor(R.color.white))
                            contactData = RequestContactData(
                                result[position].address.address_line_1,
                                result[position].address.address_line_2,
                                result[position].address.city,
                                result[position].contact_id,
                                result[position].first_name,
                                result[position].last_name,
                                result[position].mobile_number,
                                result[position].address.taluka,
                                result[position].primary_account_id,
                                result[position].address.district,
                                result[position].address.state.name,
                                result[position].address.pincode,
                                result[position].address.address_id,
                                result[position].email,
                                result[position].gender,
                                result[position].dob_dt,
                                result[position].occupation,
                                result[position].pan,
                                result[position].category
                            )
                            // Only the state name from the row is kept in contactData, so the
                            // State is rebuilt from that name with an empty first value, and the
                            // Address reuses the city value in three of its fields.
                            state = State("",contactData?.state.toString())
                            address = Address(contactData?.address_id,contactData?.address_line1,contactData?.address_line2,contactData?.city,contactData?.city,contactData?.district
                            ,"",contactData?.pinCode,state,contactData?.taluka,contactData?.city)
                            contact = Contact(address,
                                result[position].contact_id,
                                result[position].email,
                                result[position].first_name,
                                result[position].gender,
                                result[position].last_name,
                                result[position].mobile_number,
                                result[position].occupation,
                                result[position].pan,
                                result[position].category,
                                result[position].dob_dt,
                                result[position].primary_account_id)

                            // If a name part is null, the concatenation below gives the text
                            // "null"; for example, first name "A" with no last name is tracked as
                            // "A null".
                            val fname= contactData?.first_name
                            val lname= contactData?.last_name
                            activity?.let {
                                ActivityAnalytics.trackContactSearchSuccess(
                                    it,
                                    AppDatabase.getInstance().getEmployeeData()?.user_login_s
                                        .toString(),
                                    contactData?.mobile_no,
                                    contactData?.contact_id,
                                    contactData?.city,
                                    contactData?.taluka,
                                    (fname+" "+lname),
                                    contactData?.address_line1,
                                    contactData?.account_id,
                                    contactData?.district,
                                    contactData?.state
                                )
                            }

                            // Tapping a contact restarts the opportunity search with that
                            // contact's id as well as the mobile number. Paging is reset first so
                            // the new rows replace the old ones.
                            if (NetworkUtils.isNetworkAvailable(activity)) {
                                activity?.let {
                                    if(findCachedViewById(ViewIds.progress_contact) != null) {
                                        val itemLoad: LinearLayout =
                                            findCachedViewById(ViewIds.progress_contact) as LinearLayout
                                        AppUtils.animateVisibility(it, itemLoad, true)
                                    }}
                                // Reset pagination state
                                isLoading = false
                                isLastPage = false
                                totalCount = 0
                                isMobileSearch = true
                                adapter?.clearItems()
                                // Both values are turned into text, so a null id or mobile number
                                // would be sent as the string "null".
                                searchRequest = SHSearchOptyRequest("10","0",AppDatabase.getInstance().getEmpId()
                                    ,contactData?.contact_id.toString(),contact?.mobile_number.toString(),"true","",)
                                presenter.searchOpty(searchRequest!!)
                            } else {
                                AppUtils.showToast(activity,resources.getString(R.string.offline_opty_details_message))
                            }
                        }
                    })
            })
        }
    }

    /**
     * showOpportunityResults calls this only with a non-empty page. Visibility follows the
     * adapter's count after appending, so rows from earlier pages stay shown.
     */
    private fun showOptyResults(response: SHSearchOptyResponce) {
        val data = response.details
        if (data.isNotEmpty()) {
            adapter?.setExpanded(isMobileSearch)
            adapter?.addItems(data)
        }

        if (adapter!!.getCount() > 0) {
            (findCachedViewById(ViewIds.txt_opty_label) as TextView).visibility = View.VISIBLE
            (findCachedViewById(ViewIds.recycelr_opty2) as RecyclerView).visibility = View.VISIBLE
            (findCachedViewById(ViewIds.txt_no_opty) as TextView).visibility = View.GONE
        } else {
            (findCachedViewById(ViewIds.recycelr_opty2) as RecyclerView).visibility = View.GONE
            (findCachedViewById(ViewIds.txt_no_opty) as TextView).visibility = View.VISIBLE
        }
    }

    /**
     * The dialog cannot be cancelled, so only its OK button closes it.
     */
    private fun showSelectContactDialog() {
        activity?.let {
            val dialog = Dialog(it)
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setCancelable(false)
            dialog.setContentView(R.layout.selectcontact)
            val okButton = dialog.findViewById<View>(R.id.btn_ok) as TextView
            okButton.setOnClickListener {
                dismissDialog(dialog, it)
            }
            dialog.show()
        }
    }

    /**
     * The clicked view is not used; only the dialog is dismissed.
     */
    private fun dismissDialog(dialog: Dialog, view: View) {
        dialog.dismiss()
    }

    /**
     * Failure path of the contact search. The message and the request's phone go to analytics, the
     * loader is hidden, and the message is shown as a toast with both no-result labels. Any
     * exception thrown inside is caught and ignored.
     */
    override fun searchContacts(throwable: String, searchContactRequest: SHContactSearchRequest) {
        try {
            activity?.let {
                ActivityAnalytics.trackContactSearchFailure(
                    it,
                    AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(),
                    throwable, searchContactRequest.phone
                )
            }
            if(findCachedViewById(ViewIds.progress_contact) != null) {
                activity?.let {
                    val itemLoad: LinearLayout =
                        findCachedViewById(ViewIds.progress_contact) as LinearLayout
                    AppUtils.animateVisibility(it, itemLoad, false)
                }
            }
            AppUtils.showToast(activity, throwable)
            findCachedViewById(ViewIds.txt_no_contact)?.visibility = View.VISIBLE
            findCachedViewById(ViewIds.txt_no_opty)?.visibility = View.VISIBLE
        }catch (e :Exception){

        }
    }

    /**
     * With an empty mobile field only a toast is shown. Otherwise a new contactData holding only
     * the saved names, the typed number and the earlier district and state goes to
     * CreateEnquiryActivity, without the "flag" extra that hideProgress adds.
     */
    override fun onNoResults() {
        val phoneNo = (findCachedViewById(ViewIds.edt_mobile) as EditText).text.toString()
        if(phoneNo.length == 0){
            AppUtils.showToast(context, "Please enter valid mobile no")
        }else{
            contactData = RequestContactData("", "", "", "", firstName, lastName, (findCachedViewById(ViewIds.edt_mobile) as EditText).text.toString(), "", "", contactData?.district, contactData?.state, "", "", "", "", "", "", "", "")
            val intent = Intent(activity, CreateEnquiryActivity::class.java)
            intent.putExtra("contactData", contactData)
            intent.putExtra("data", contact)
            startActivity(intent)
        }
    }

    /**
     * Hides the loader and shows the message; any exception is caught and ignored, so a missing
     * view cannot crash this path.
     */
    override fun showError(throwable: String) {
        try {
            if(findCachedViewById(ViewIds.progress_contact) != null) {
                activity?.let {
                    val itemLoad: LinearLayout =
                        findCachedViewById(ViewIds.progress_contact) as LinearLayout
                    AppUtils.animateVisibility(it, itemLoad, false)
                }
            }
            AppUtils.showToast(activity, throwable)
        }catch (e :Exception){

        }
    }

    override fun getBindingVariable(): Int {
        return 21
    }

    /**
     * Read from the shared preferences keys "fname" and "lname" in onViewCreated, and used only by
     * onNoResults.
     */
    private var firstName: String = ""
    private var lastName: String = ""
    /**
     * The order matters. The saved mobile number is put in the field, the presenter is attached
     * and the recycler set up, and only then is img_search clicked in code, so whatever that click
     * starts finds all of them ready.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        Logger2.log("bv SHAssignContactFragment onViewCreated mobile no:"+ contactData)
        Logger2.log("bv SHAssignContactFragment onViewCreated mobile no:"+ contactData?.mobile_no)
        Logger2.log("bv SHAssignContactFragment onViewCreated mobile no:"+ contact)
        val prefsHelper = SharedPrefsHelper(context)
        val mobile_no = prefsHelper.get("mobileno")
        firstName = prefsHelper.get("fname")
        lastName = prefsHelper.get("lname")
        (findCachedViewById(ViewIds.edt_mobile) as EditText).setText(mobile_no)
        presenter.attachView(this)
        setupRecycler()
        (findCachedViewById(ViewIds.img_search) as ImageView).performClick()
    }

    override fun getLayoutId(): Int = R.layout.fragment_assign_contact_sh

    /**
     * Checks the typed number with the presenter. Code 0 starts both searches, and codes 1 to 4
     * only show their error toasts. Any other code does nothing, since the when has no else
     * branch.
     */
    override fun showProgress() {

        val mbNo = (findCachedViewById(ViewIds.edt_mobile) as EditText).text.toString()

        // The loader is looked up and cast before the number is checked, so this needs the view to
        // exist even when the number turns out to be invalid.
        val itemLoad: LinearLayout = findCachedViewById(ViewIds.progress_contact) as LinearLayout
        findCachedViewById(ViewIds.txt_no_contact)?.visibility = View.GONE
        activity?.let { context ->

            when (presenter.validatePhoneNumber(mbNo)) {

                0 -> {
                    notifyBaseActivityZ1()
                    // searchOpportunities checks the network on its own, so when offline both it
                    // and the branch below show a toast.
                    searchOpportunities(mbNo)

                    if (NetworkUtils.isNetworkAvailable(context)) {
                        isMobileSearch = true
                        val searchContactRequest = SHContactSearchRequest("", "", "", "", mbNo, "",0, 10)
                        Logger2.log("")
                        activity?.let {
                            AppUtils.animateVisibility(it, itemLoad, true)
                        }
                        ActivityAnalytics.trackContactSearchButtonClick(
                            context,
                            AppDatabase.getInstance().getEmployeeData()?.user_login_s.toString(),
                            true, mbNo
                        )
                        presenter.searchContacts(searchContactRequest)

                    } else {
                        AppUtils.showToast(context, getString(R.string.action_check_network))
                    }

                }
                1 -> {
                    AppUtils.showToast(context, resources.getString(R.string.mobile_empty_error))
                    findCachedViewById(ViewIds.txt_no_contact)?.visibility = View.GONE
                }
                2 -> {
                    AppUtils.showToast(context, resources.getString(R.string.mobile_length_error))
                }
                3 -> {
                    AppUtils.showToast(context, resources.getString(R.string.mobile_digit_start_error))
                }
                4 -> {
                    AppUtils.showToast(context, context.resources.getString(R.string.mobile_digit_error))
                }

            }
        }

    }

    /**
     * Each response clears isLoading and replaces totalCount with the server total. An empty
     * details list hides the whole opportunity list and shows the no-opportunity text, even when
     * it arrives for a later page. Exceptions are printed and otherwise ignored.
     */
    override fun showOpportunityResults(responseData: SHSearchOptyResponce) {
        Logger2.log("bv Opty Details: ${responseData.details}")
        try {
            isLoading = false
            totalCount =responseData.total
            if(findCachedViewById(ViewIds.progress_contact) != null) {
                activity?.let { context ->
                    val itemLoad: LinearLayout = findCachedViewById(ViewIds.progress_contact) as LinearLayout
                    AppUtils.animateVisibility(context, itemLoad, false)
                }
            }
            when (responseData.details.isNotEmpty()) {
                true -> { showOptyResults(responseData) }
                false -> {
                    findCachedViewById(ViewIds.recycelr_opty2)?.visibility = View.GONE
                    activity?.let { context ->
                        AppUtils.showToast(context,resources.getString(R.string.no_opty_details_found))
                        findCachedViewById(ViewIds.txt_no_opty)?.visibility = View.VISIBLE
                    }}
            }
        } catch (e: Exception) {
            print(e)
        }
    }

    /**
     * When a contact was tapped, opens CreateEnquiryActivity with contactData, contact and "flag"
     * set to true; otherwise asks the user to pick a contact first.
     */
    override fun hideProgress() {
        if(isContactSelected){
            val intent = Intent(activity, CreateEnquiryActivity::class.java)
            intent.putExtra("contactData", contactData)
            intent.putExtra("data", contact)
            intent.putExtra("flag", true)
            startActivity(intent)

        }else{
            showSelectContactDialog()
        }
    }

    /**
     * Returns null before the view exists or when the id is not in the layout. A miss is not
     * cached, so a later call looks again, and found views stay cached until onDestroyView.
     */
    fun findCachedViewById(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = this.view?.findViewById<View>(id) ?: return null
            viewCache[id] = view
        }
        return view
    }

    /**
     * A non-empty result enables the assign button and passes the rows to showContactResults2. An
     * empty one hides both lists, shows the no-contact text and disables the button. The loader is
     * hidden in both cases, and exceptions are caught and ignored.
     */
    override fun showContactResults(responseData: SHContactSearchResponse) {
        try {
            activity?.let { context ->
                when (responseData.result.isNotEmpty()) {
                    true -> {
                        (findCachedViewById(ViewIds.btn_assign) as Button).background = context?.getDrawable(R.drawable.shape_white_border_blue_back)
                        (findCachedViewById(ViewIds.btn_assign) as Button).isClickable = true
                        (findCachedViewById(ViewIds.btn_assign) as Button).isEnabled = true
                        showContactResults2(responseData)
                    }
                    false -> {
                        findCachedViewById(ViewIds.recycler_contact)?.visibility = View.GONE
                        findCachedViewById(ViewIds.recycelr_opty2)?.visibility = View.GONE
                        findCachedViewById(ViewIds.txt_no_contact)?.visibility = View.VISIBLE
                        (findCachedViewById(ViewIds.btn_assign) as Button).isEnabled = false
                        (findCachedViewById(ViewIds.btn_assign) as Button).background = context?.getDrawable(R.drawable.shape_button_disable)
                        (findCachedViewById(ViewIds.btn_assign) as Button).isClickable = false
                        findCachedViewById(ViewIds.txt_contact_label)?.visibility = View.VISIBLE
                        findCachedViewById(ViewIds.btn_assign)?.visibility = View.VISIBLE
                    }
                }
                val itemLoad: LinearLayout = findCachedViewById(ViewIds.progress_contact) as LinearLayout
                AppUtils.animateVisibility(context, itemLoad, false)
            }
        }catch (e :Exception){

        }
    }

    /**
     * The lists, input and isContactSelected are reset, so hideProgress asks for a new selection
     * after a clear.
     */
    override fun onClearSearch() {
        // Reset contact data
        contactData?.mobile_no = ""
        // Without this reset, hideProgress would still open the enquiry screen with the contact
        // picked before the clear.
        isContactSelected = false

        // Clear adapters
        adapter?.clearItems()
        adapter?.notifyDataSetChanged()

        contactAdapter?.clearContacts()
        contactAdapter?.notifyDataSetChanged()

        // Hide RecyclerViews
        findCachedViewById(ViewIds.recycler_contact)?.visibility = View.GONE
        findCachedViewById(ViewIds.recycelr_opty2)?.visibility = View.GONE

        // Show "No results" text
        findCachedViewById(ViewIds.txt_no_contact)?.visibility = View.VISIBLE
        findCachedViewById(ViewIds.txt_no_opty)?.visibility = View.VISIBLE
(findCachedViewById(ViewIds.edt_mobile) as EditText).text.clear()
    }


    interface ContactAssignListener {
    }

    /**
     * The host becomes the listener only if it implements ContactAssignListener; otherwise
     * listener stays null.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        when (context) {
            is ContactAssignListener -> {
                listener = context as ContactAssignListener
            }
        }
    }

}
