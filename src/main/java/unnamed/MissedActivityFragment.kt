/*
 * Shows missed activities in a paged RecyclerView list and lets the user act on each item: fill in
 * missing opportunity fields, reopen a follow-up or test-drive activity, or review and submit up
 * to five actionables for an opportunity. onViewCreated attaches this fragment to the view model
 * as its view, sets up the list and requests the first page. Replies come back through the
 * MissedActivityView callbacks, and further pages are requested as the user scrolls. Adapter
 * callbacks send each tap to a validation dialog, a follow-up or test-drive prompt, or the
 * actionables dialog. That dialog is built by fetchActionables, filled by onActionablesLoaded,
 * changed by the checkbox listeners and sent by onSubmitClicked, all through shared lateinit
 * widget fields and string fields, so those steps depend on fetchActionables having run first.
 */
package unnamed

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryRequest
import com.peldera.pvleadmanagement.data.api.actionables.GetActionablesSummeryResponse
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionableResponce
import com.peldera.pvleadmanagement.data.api.actionables.UpdateActionablesRequest
import com.peldera.pvleadmanagement.data.api.data.LOBAndPPLData
import com.peldera.pvleadmanagement.data.api.missed_activity.Doc
import com.peldera.pvleadmanagement.data.api.missed_activity.MissedActivityRequest
import com.peldera.pvleadmanagement.data.api.missed_activity.MissedActivityResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import com.peldera.pvleadmanagement.ui.opportunity.CreateOpportunityActivity
import com.peldera.pvleadmanagement.ui.update_activity.CreateActivityActivity

/**
 * The host activity must implement LoaderProvider. The view model reports list pages, actionables
 * and submit results back through the MissedActivityView methods overridden here.
 */
class MissedActivityFragment : BaseFragment<BaseMissedBinding, MissedActivitiesViewModel>(),MissedActivityView{
    /**
     * Set in onCreate from the "param1" and "param2" arguments that newInstance stores. Both stay
     * null when the fragment has no arguments bundle.
     */
    var firstArgument: String? = null
    var secondArgument: String? = null
    /**
     * Holds the host activity, cast in onAttach and cleared in onDetach. Every use goes through
     * ?., so loading-view updates after detach do nothing.
     */
    private var loaderProvider: LoaderProvider? = null
    private lateinit var missedActivityAdaptor : MissedFollowUpAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * True while a next page is being requested. EndlessScrollListener reads it through isLoading,
     * so no further loadMoreItems call starts until a reply or the offline check clears it.
     */
    private var isLoadingMore = false
    private var isLastPage = false
    /**
     * Total number of missed activities, as reported by the last non-empty page. loadMoreItems
     * fetches only while the adapter holds fewer documents than this. It starts at 0, so nothing
     * is paged before the first page arrives.
     */
    private var totalCount: Int = 0
    /**
     * One request object is reused for every page. loadMissedActivities creates it and
     * fetchNextPage only moves its offset, so it must exist before any next page is fetched.
     */
    lateinit var  searchActivityRequest : MissedActivityRequest
    /**
     * Created anew by each online fetchActionables call. onSubmitError, onExitConfirm and
     * onActionableErrorOk all read it, so they need that call to have run at least once.
     */
    lateinit var  dialogActionables: Dialog
    /**
     * Single view model instance, also handed to data binding by createBindingData, so the binding
     * and this fragment share the same object.
     */
    private val presenter: MissedActivitiesViewModel = MissedActivitiesViewModel()
    /**
     * This widget and those below belong to dialogActionables and are rebound each time
     * fetchActionables builds it. onActionablesLoaded and the toggle, touch and submit handlers
     * write to whichever dialog was built last.
     */
    lateinit var textSummery : TextView
    lateinit var textActinable1 : TextView
    lateinit var textActinable2 : TextView
    lateinit var textActinable3 : TextView
    lateinit var textActinable4 : TextView
    lateinit var textActinable5 : TextView
    lateinit var edtRemark1 : TextView
    lateinit var edtRemark2 : TextView
    lateinit var edtRemark3 : TextView
    lateinit var edtRemark4 : TextView
    lateinit var edtRemark5 : TextView
    lateinit var checkBox1 : CheckBox
    lateinit var checkBox2 : CheckBox
    lateinit var checkBox3 : CheckBox
    lateinit var checkBox4 : CheckBox
    lateinit var checkBox5 : CheckBox
    lateinit var SubmitButton : Button
    /**
     * An llRemark row holds one actionable's remark and is hidden while its box is checked. An
     * llMain row holds a whole actionable and is hidden when that actionable's text is empty.
     */
    lateinit var llRemark1 : LinearLayout
    lateinit var llRemark2 : LinearLayout
    lateinit var llRemark3 : LinearLayout
    lateinit var llRemark4 : LinearLayout
    lateinit var llRemark5 : LinearLayout
    lateinit var llMain1 : LinearLayout
    lateinit var llMain2 : LinearLayout
    lateinit var llMain3 : LinearLayout
    lateinit var llMain4 : LinearLayout
    lateinit var llMain5 : LinearLayout
    /**
     * Stage passed to fetchActionables. onActionablesLoaded locks the dialog unless it equals "02
     * Open Green Form" or "02a Pink Form" exactly.
     */
    var stageName : String =""

    /**
     * Copied from the actionables response and sent back by onSubmitClicked. Before sending, the
     * remarks are re-read from the dialog, and the check and submit-status strings may have been
     * flipped by the checkbox listeners.
     */
    var optyId : String=""
    var summary : String=""
    var actionable1 : String=""
    /**
     * Check and submit-status fields hold the strings "True" and "False". A box the user checks
     * sets check to "True" and status to "False"; unchecking it sets the reverse.
     */
    var actionable1Check : String=""
    var act1SubmitStatus : String=""
    var act1Remarks : String=""
    var actionable2 : String=""
    var actionable2Check : String=""
    var act2SubmitStatus : String=""
    var act2Remarks : String=""

    var actionable3 : String=""
    var actionable3Check : String=""
    var act3SubmitStatus : String=""
    var act3Remarks : String=""

    var actionable4 : String=""
    var actionable4Check : String=""
    var act4SubmitStatus : String=""
    var act4Remarks : String=""

    var actionable5 : String=""
    var actionable5Check : String=""
    var act5SubmitStatus : String=""
    var act5Remarks : String=""
    /**
     * When this is "False", onActionablesLoaded disables the submit button. Any other value leaves
     * it enabled unless the stage rule disables it.
     */
    var finalOptyStatus : String=""

    /**
     * Reads the two string arguments. With no arguments bundle, both fields stay null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            firstArgument = it.getString("param1")
            secondArgument = it.getString("param2")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Drops the host reference, so later replies hide or show no loading view.
     */
    override fun onDetach() {
        super.onDetach()
        loaderProvider =null
    }

    /**
     * Throws a RuntimeException when the host activity does not implement LoaderProvider, so every
     * attached instance has a provider until onDetach.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is LoaderProvider) {
            loaderProvider = context
        } else{
            throw RuntimeException(context.toString()+ " must implement OnFragmentInteractionListener")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_missed_activity
    }

    override fun getBindingVariable(): Int {
        return 1
    }

    override fun createBindingData(): MissedActivitiesViewModel {
        return presenter
    }

    /**
     * The order matters. The view model must have this fragment attached before the first fetch so
     * that its callbacks reach it. setupRecyclerView must also create missedActivityAdaptor before
     * any reply, because onMissedActivitiesLoaded uses that lateinit adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
        setupRecyclerView()
        loadMissedActivities()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * Does nothing when the fragment has no activity, which also leaves missedActivityAdaptor and
     * layoutManager unset.
     */
    private fun setupRecyclerView() {
        if(activity!=null) {

            // Starts in list mode by hiding the no-records text and showing the list.
            // onMissedActivitiesLoaded and onMissedActivitiesError switch back when there is
            // nothing to show.
            view?.findViewById<TextView>(R.id.missed_norecords)?.visibility = (TextView.GONE)
            view?.findViewById<RecyclerView>(ViewIds.missedActivityRecycler)?.visibility = (View.VISIBLE)
            // Adapter callbacks. Picking an actionable opens the actionables dialog, an item with
            // missing opportunity fields opens the validation dialog, and a complete item opens
            // the follow-up or test-drive prompt.
            val onMissedActionListeners=object : MissedFollowUpAdapter.OnActionListener {
                override fun onActionableSelected(optyId: String?, stgName : String?) {

                    fetchActionables(optyId,stgName)
                }

                // Acts only when the item has OPTY_DETAIL_s and the fragment is attached.
                // serviceType is appended to the dialog message and is later matched against
                // contact field names in onValidationUpdate.
                override fun onMissingFieldsFound(item: Doc, position: Int, serviceType: String?) {
                    activity?.let {
                        item.OPTY_DETAIL_s?.let { it1 ->
                            showValidationDialog(it,
                                serviceType, it1,item.STG_NAME_s)
                        }
                    }
                }

                override fun onAllFieldsComplete(item: Doc, position: Int) {

                    try {
                        if(item.TODO_CD_s=="Follow-Up"){
                            showFollowUpDialog(item)
                        }else{
                            showTestDriveDialog(item)
                        }
                    }catch (e:Exception){
                        // Reached when building either prompt throws. The prompt's button handlers
                        // run later, outside this try, so exceptions in them are not caught here.
                        AppUtils.instance.showToast(
                            activity, resources.getString(
                                R.string.activity_not_found
                            )
                        )
                    }


                }

            }
            // activity!! cannot be null here, because the enclosing check has already confirmed
            // it.
            missedActivityAdaptor =
                MissedFollowUpAdapter(activity!!, onMissedActionListeners)

            layoutManager = LinearLayoutManager(activity)
            // The list and EndlessScrollListener below share this one layoutManager instance.
            requireView().findViewById<RecyclerView>(ViewIds.missedActivityRecycler).layoutManager = layoutManager
            requireView().findViewById<RecyclerView>(ViewIds.missedActivityRecycler).adapter = missedActivityAdaptor
            requireView().findViewById<RecyclerView>(ViewIds.missedActivityRecycler).addOnScrollListener(object :
                EndlessScrollListener(layoutManager) {
                override fun isLastPage(): Boolean {
                    return isLastPage
                }

                override fun isLoading(): Boolean {
                    return isLoadingMore
                }

                // isLoadingMore is set here and cleared when onMissedActivitiesLoaded receives a
                // page with data, or when the page cannot be requested or fails.
                override fun loadMoreItems() {
                    isLoadingMore = true
                    AppLogger.instance.logMessage("loadMoreItems : totalCount :  $totalCount Adapter Size : ${missedActivityAdaptor.getDocCount()}")
                    // Example: with totalCount 25 and 20 documents loaded, 20 < 25, so a page at
                    // offset 20 is requested. At 25 of 25 no request is made.
                    if (missedActivityAdaptor.getDocCount() < totalCount) {
                        fetchNextPage()
                    }
                }
            })

        }

    }

    /**
     * Requests the page that follows the documents already in the adapter. When offline it only
     * clears isLoadingMore, so a later scroll can try again.
     */
    private fun fetchNextPage() {
        activity?.let {

            if(NetworkUtils.isNetworkAvailable(it)) {
                loaderProvider?.getLoadingView()?.visibility = View.VISIBLE
                // The offset equals the number of documents held, e.g. 10 after a first page of
                // 10, so the next page starts where the list ends.
                searchActivityRequest.offset = missedActivityAdaptor.getDocCount()
                presenter.fetchMissedActivities(searchActivityRequest)
            } else {
                isLoadingMore = false
            }

        }

    }

    /**
     * Starts from the first page with a fresh request. It is public and also runs from
     * onViewCreated. When offline it only shows a toast and leaves searchActivityRequest unset.
     */
    fun loadMissedActivities() {
        activity?.let {
            if(NetworkUtils.isNetworkAvailable(it)) {
                loaderProvider?.getLoadingView()?.visibility = View.VISIBLE
                // Built with 10, 0 and the value of getEmpId(). fetchNextPage later changes only
                // the offset on this same object.
                searchActivityRequest =
                    MissedActivityRequest(10, 0, AppDatabase.provider.getInstance().getEmpId())

                // Logs the request serialized to JSON with Gson.
                AppLogger.instance.log("REQ: ${Gson().toJson(searchActivityRequest)}")
                presenter.fetchMissedActivities(searchActivityRequest)
            }else{
                AppUtils.instance.showToast(
                    it,
                    getString(R.string.action_check_network)
                )
            }
        }
    }

    /**
     * Handles both the first page and later pages. A null or empty data list switches to the
     * no-records view, even when earlier pages are already on screen. Otherwise the page is
     * appended and the total is updated.
     */
    override fun onMissedActivitiesLoaded(responseData: MissedActivityResponse) {
        try {
            // The loader is hidden for both outcomes, before the data is checked.
            loaderProvider?.getLoadingView()?.visibility = (View.GONE)
            if (responseData.data == null || responseData.data.isEmpty()) {
                AppLogger.instance.log("in else")
                view?.findViewById<TextView>(R.id.missed_norecords)?.visibility = (android.widget.TextView.VISIBLE)
                view?.findViewById<RecyclerView>(ViewIds.missedActivityRecycler)?.visibility = (android.widget.TextView.GONE)

            } else {
                AppLogger.instance.log("data size ${responseData.data.size}")
                // Clearing the flag here lets the scroll listener ask for the next page once this
                // one is in the list.
                isLoadingMore = false
                // The server's count replaces any earlier total, so loadMoreItems always compares
                // against the latest figure.
                totalCount = responseData.count
                // Adapter calls are skipped when the fragment is detached, but totalCount and the
                // loading flag are still updated.
                if (activity != null) {
                    missedActivityAdaptor.setTotalCount(totalCount)
                    missedActivityAdaptor.addItems(responseData.data)
                }

            }
        }catch (e:Exception){}



    }

    /**
     * Shows the error text as a toast when attached and switches to the no-records view. It also
     * hides the loader and clears isLoadingMore, so a later scroll can retry.
     */
    override fun onMissedActivitiesError(throwable: String) {
        try {
            activity?.let {
                AppUtils.instance.showToast(it, throwable)
            }
            view?.findViewById<TextView>(R.id.missed_norecords)?.visibility = View.VISIBLE
            view?.findViewById<RecyclerView>(ViewIds.missedActivityRecycler)?.visibility = View.GONE
            loaderProvider?.getLoadingView()?.visibility = View.GONE
            isLoadingMore = false
        }catch (e:Exception){}
    }

    /**
     * Called when submitting actionables fails. Closes the progress dialog and the actionables
     * dialog, then shows the error in a non-cancelable alert. Needs dialogActionables to exist.
     */
    override fun onSubmitError(throwable: String, str: String) {
        AppUtils.instance.dismissProgressDialog()
        if (dialogActionables.isShowing) {
            dialogActionables.dismiss()
        }
        showErrorAlert(throwable)
    }

    companion object Factory{

        /**
         * Stores both strings in the arguments bundle under "param1" and "param2", which onCreate
         * reads back, including after the platform recreates the fragment.
         */
        fun newInstance(param1: String, param2: String) =
            MissedActivityFragment().apply {
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
    /**
     * Implemented by the host activity. Its loading view is made visible before list requests and
     * hidden when a reply or error arrives.
     */
    interface LoaderProvider{
        fun getLoadingView():LinearLayout
    }


    /**
     * Opens CreateOpportunityActivity with a partly filled LOBAndPPLData under "data" and the
     * screen value "YF_Opty_Updt". onValidationUpdate uses this path for the three later stages it
     * compares.
     */
    private fun openNewOpportunity(detail: Detail) {
        val lobAndPPLData = LOBAndPPLData()
        lobAndPPLData.tmparkingavailability = detail.PARKING_FLAG_s
        lobAndPPLData.EVH_VEH_DETAILS = detail.EVH_VEH_DETAILS
        lobAndPPLData.saleStage = detail.STAGE_NAME_s
        lobAndPPLData.optyID = detail.ROW_ID
        lobAndPPLData.contactId = detail.PR_CON_ID_s
        lobAndPPLData.lobName = detail.LOB_NAME_s
        lobAndPPLData.sourceOfContact = detail.CHANNEL_TYPE_CD_s
        lobAndPPLData.financier_name = detail.FINANCIER_NAME_s
        lobAndPPLData.cust_type = detail.CUST_TYPE_CD_s
        lobAndPPLData.financier_req = detail.FINANCE_REQUIRED_s
        lobAndPPLData.x_veh_app = detail.X_VEH_APP_s
        lobAndPPLData.cust_cat = detail.CUST_CATAGORY_s
        lobAndPPLData.financier_id = detail.FINANCIER_ID_s
        lobAndPPLData.additional_brand_competition = detail.ADDITIONAL_COMPETITION_s
        lobAndPPLData.additional_brand_tml = detail.ADDITIONAL_BRAND_s

        val intent = Intent(
            context,
            CreateOpportunityActivity::class.java
        )
        intent.putExtra("data", lobAndPPLData)
        intent.putExtra(
            "screen", "YF_Opty_Updt"
        )

        startActivity(intent)
    }
    /**
     * Copies the opportunity Detail into a new LOBAndPPLData and adds PplListFragment with it.
     * Only "02 Open Green Form" and "02a Pink Form" are handled. Any other stage, including null,
     * returns before any navigation.
     */
    private fun openOpportunityForm(detail: Detail) {
        var lobAndPPLData:LOBAndPPLData
        // This is an exact, case-sensitive match, unlike the lower-cased stage checks in
        // onValidationUpdate.
        if (detail.STAGE_NAME_s=="02 Open Green Form"){


             lobAndPPLData= LOBAndPPLData()
            lobAndPPLData.saleStage = detail.STAGE_NAME_s
            lobAndPPLData.campaign_detail = detail.CAMPAIGN_DETAILS
            lobAndPPLData.EVH_VEH_DETAILS = detail.EVH_VEH_DETAILS
            lobAndPPLData.tmparkingavailability=detail.PARKING_FLAG_s


            lobAndPPLData.contactId = detail.PR_CON_ID_s
            lobAndPPLData.mobile_no = detail.PR_CONTACT_CELL_PH_NUM_s
            lobAndPPLData.account_id = detail.ACC_ID_s
            lobAndPPLData.vcNumber = detail.VC_NUM_s
            lobAndPPLData.lobName = detail.LOB_NAME_s
            lobAndPPLData.address = detail.PR_CONTACT_ADDR_s
            lobAndPPLData.plName = detail.PL_NAME_s
            lobAndPPLData.city = detail.PR_CONTACT_CITY_s

            lobAndPPLData.first_name = detail.PR_CONTACT_FST_NAME_s
            lobAndPPLData.pplName = detail.PPL_NAME_s
            lobAndPPLData.last_name = detail.PR_CONTACT_LAST_NAME_s
            lobAndPPLData.city = detail.PR_CONTACT_CITY_s
            lobAndPPLData.optyID = detail.ROW_ID
            // Green-form data carries only updateEnable. The pink branch also sets
            // pinkFormUpdateEnable and copies exchange and financier fields.
            lobAndPPLData.updateEnable = true
            lobAndPPLData.sourceOfContact = detail.CHANNEL_TYPE_CD_s
            lobAndPPLData.purchasedDate = detail.PURCHASED_BY_dt
            lobAndPPLData.leadClassification = detail.LEAD_CLASSIFICATION_s
            lobAndPPLData.acc_name = detail.ACC_NAME_s
            lobAndPPLData.acc_mobile = detail.ACC_MAIN_PH_NUM_s
            lobAndPPLData.acc_address = detail.ACC_ADDR_s
            lobAndPPLData.site = detail.ACC_SITE_NAME_s
            lobAndPPLData.contact_email = detail.PR_CONTACT_EMAIL_ADDR_s
            lobAndPPLData.contact_address_line1 = detail.PR_CONTACT_ADDR_s
            lobAndPPLData.contact_pan_number = detail.PR_CONTACT_PAN_s
            lobAndPPLData.gender = detail.GENDER_s
            lobAndPPLData.occupationType = detail.OCCUPATION_s
            lobAndPPLData.contact_category = detail.CUST_CATAGORY_s
            lobAndPPLData.contact_district = detail.PR_CONTACT_DISTRICT_s
            lobAndPPLData.contact_pincode = detail.PR_CONTACT_ZIPCODE_s
            lobAndPPLData.contact_state = detail.PR_CONTACT_STATE_NAME_s
            lobAndPPLData.contact_state_code = detail.PR_CONTACT_STATE_s
            lobAndPPLData.contact_taluka = detail.PR_CONTACT_ADDR_LINE_3_s

            lobAndPPLData.accnt_add1 = detail.ACC_ADDR_s
            lobAndPPLData.accnt_add2 = detail.ACC_ADDR_LINE_2_s
            lobAndPPLData.accnt_city = detail.ACC_CITY_s
            lobAndPPLData.accnt_state = detail.ACC_STATE_s
            lobAndPPLData.accnt_taluka = detail.ACC_ADDR_LINE_3_s

            lobAndPPLData.accnt_district=detail.ACC_DISTRICT_s
            lobAndPPLData.lattitude = detail.X_LATITUDE_s
            lobAndPPLData.longitude = detail.X_LONGITUDE_s
            lobAndPPLData.accnt_pincode = detail.ACC_ZIPCODE_s
            lobAndPPLData.address_id = detail.ADDR_ID_s
            lobAndPPLData.cust_type = detail.CUST_TYPE_CD_s
            lobAndPPLData.referral_account = detail.referral_account
            lobAndPPLData.referral_type = detail.referral_type
            lobAndPPLData.referral_account_name = detail.referral_account_name
            lobAndPPLData.additional_brand_competition = detail.ADDITIONAL_COMPETITION_s
            lobAndPPLData.additional_brand_tml = detail.ADDITIONAL_BRAND_s
            // screen_from is "Live_Green" in both stage branches, here and in openRedoUpdate.
            lobAndPPLData.screen_from = "Live_Green"
            lobAndPPLData.opty_created_channel = detail.OPTY_CREATED_THROUGH_s
            // This assignment runs after the ADDR_ID_s one above, so address_id is passed on as
            // PR_CONTACT_PR_ADDR_ROW_ID_s. Likewise, contact_category ends up as CON_CATEGORY_s.
            lobAndPPLData.address_id = detail.PR_CONTACT_PR_ADDR_ROW_ID_s
            lobAndPPLData.contact_dob = detail.DOB_dt
            lobAndPPLData.contact_category = detail.CON_CATEGORY_s
            lobAndPPLData.contact_address_line2 = detail.PR_CONTACT_ADDR_LINE_2_s
            lobAndPPLData.variant_visible = detail.variant_visible

            (activity?.findViewById(ViewIds.hostLinearLayout) as LinearLayout?)?.visibility =
                View.GONE
            (activity?.findViewById(ViewIds.hostRelativeLayout) as RelativeLayout?)?.visibility =
                View.GONE

        }
        else if (detail.STAGE_NAME_s=="02a Pink Form"){


             // Pink-form data adds the exchange, financier, vehicle-app and customer-category
             // fields that the green branch does not copy.
             lobAndPPLData= LOBAndPPLData()
            lobAndPPLData.saleStage = detail.STAGE_NAME_s
            lobAndPPLData.EVH_VEH_DETAILS = detail.EVH_VEH_DETAILS
            lobAndPPLData.tmparkingavailability=detail.PARKING_FLAG_s
            lobAndPPLData.campaign_detail = detail.CAMPAIGN_DETAILS
            lobAndPPLData.contactId = detail.PR_CON_ID_s
            lobAndPPLData.mobile_no = detail.PR_CONTACT_CELL_PH_NUM_s
            lobAndPPLData.account_id = detail.ACC_ID_s
            lobAndPPLData.vcNumber = detail.VC_NUM_s
            lobAndPPLData.lobName = detail.LOB_NAME_s
            lobAndPPLData.address = detail.PR_CONTACT_ADDR_s
            lobAndPPLData.plName = detail.PL_NAME_s
            lobAndPPLData.city = detail.PR_CONTACT_CITY_s

            lobAndPPLData.first_name = detail.PR_CONTACT_FST_NAME_s
            lobAndPPLData.pplName = detail.PPL_NAME_s
            lobAndPPLData.last_name = detail.PR_CONTACT_LAST_NAME_s
            lobAndPPLData.city = detail.PR_CONTACT_CITY_s
            lobAndPPLData.optyID = detail.ROW_ID
            lobAndPPLData.updateEnable = true
            lobAndPPLData.pinkFormUpdateEnable = true
            lobAndPPLData.occupationType = detail.OCCUPATION_s
            lobAndPPLData.sourceOfContact = detail.CHANNEL_TYPE_CD_s
            lobAndPPLData.purchasedDate = detail.PURCHASED_BY_dt
            lobAndPPLData.leadClassification = detail.LEAD_CLASSIFICATION_s
            lobAndPPLData.acc_name = detail.ACC_NAME_s
            lobAndPPLData.acc_mobile = detail.ACC_MAIN_PH_NUM_s
            lobAndPPLData.acc_address = detail.ACC_ADDR_s
            lobAndPPLData.ex_milage = detail.EX_MILAGE_s
            lobAndPPLData.ex_pl = detail.EX_PL_s
            lobAndPPLData.ex_pl = detail.EX_PL_s
            lobAndPPLData.ex_ppl = detail.EX_PPL_s
            lobAndPPLData.ex_flag = detail.EXCH_FLG_s
            lobAndPPLData.financier_name = detail.FINANCIER_NAME_s
            lobAndPPLData.financier_id = detail.FINANCIER_ID_s
            lobAndPPLData.x_veh_app = detail.X_VEH_APP_s
            lobAndPPLData.cust_cat = detail.CUST_CATAGORY_s
            lobAndPPLData.cust_type = detail.CUST_TYPE_CD_s
            lobAndPPLData.ex_vehicle_age_s = detail.TML_FLEET_SIZE_s
            lobAndPPLData.site = detail.ACC_SITE_NAME_s
            lobAndPPLData.contact_email = detail.PR_CONTACT_EMAIL_ADDR_s
            lobAndPPLData.occupationType = detail.OCCUPATION_s
            lobAndPPLData.gender = detail.GENDER_s
            lobAndPPLData.accnt_add1 = detail.ACC_ADDR_s
            lobAndPPLData.accnt_add2 = detail.ACC_ADDR_LINE_2_s
            lobAndPPLData.accnt_city = detail.ACC_CITY_s
            lobAndPPLData.accnt_state = detail.ACC_STATE_s
            lobAndPPLData.accnt_taluka = detail.ACC_ADDR_LINE_3_s
            lobAndPPLData.accnt_district=detail.ACC_DISTRICT_s
            lobAndPPLData.lattitude = detail.X_LATITUDE_s
            lobAndPPLData.longitude = detail.X_LONGITUDE_s
            lobAndPPLData.accnt_pincode = detail.ACC_ZIPCODE_s
            lobAndPPLData.address_id = detail.ADDR_ID_s
            lobAndPPLData.additional_brand_competition = detail.ADDITIONAL_COMPETITION_s
            lobAndPPLData.additional_brand_tml = detail.ADDITIONAL_BRAND_s
            lobAndPPLData.screen_from = "Live_Green"
            lobAndPPLData.opty_created_channel = detail.OPTY_CREATED_THROUGH_s

            lobAndPPLData.contact_address_line1 = detail.PR_CONTACT_ADDR_s
            lobAndPPLData.contact_pan_number = detail.PR_CONTACT_PAN_s
            lobAndPPLData.gender = detail.GENDER_s
            lobAndPPLData.occupationType = detail.OCCUPATION_s
            lobAndPPLData.contact_category = detail.CUST_CATAGORY_s
            lobAndPPLData.contact_district = detail.PR_CONTACT_DISTRICT_s
            lobAndPPLData.contact_pincode = detail.PR_CONTACT_ZIPCODE_s
            lobAndPPLData.contact_state = detail.PR_CONTACT_STATE_NAME_s
            lobAndPPLData.contact_state_code = detail.PR_CONTACT_STATE_s
            lobAndPPLData.contact_taluka = detail.PR_CONTACT_ADDR_LINE_3_s

            // Because it comes after the ADDR_ID_s assignment, this leaves address_id as
            // PR_CONTACT_PR_ADDR_ROW_ID_s. contact_category likewise ends up as CON_CATEGORY_s.
            lobAndPPLData.address_id = detail.PR_CONTACT_PR_ADDR_ROW_ID_s
            lobAndPPLData.contact_dob = detail.DOB_dt
            lobAndPPLData.contact_category = detail.CON_CATEGORY_s
            lobAndPPLData.contact_address_line2 = detail.PR_CONTACT_ADDR_LINE_2_s

            (activity?.findViewById(ViewIds.hostLinearLayout) as LinearLayout?)?.visibility =
                View.GONE
            (activity?.findViewById(ViewIds.hostRelativeLayout) as RelativeLayout?)?.visibility =
                View.GONE
        }else{
            // For any other stage the screen is left unchanged and the host views stay visible.
            return
        }
        // Both stage branches have already hidden the host's hostLinearLayout and
        // hostRelativeLayout. The cast requires the fragment's context to be a FragmentActivity,
        // whose supportFragmentManager is used to add the list fragment.
        val fragmentManager: FragmentManager =
            (context as FragmentActivity).supportFragmentManager
        AppUtils.instance.addFragment(
            fragmentManager, PplListFragment.newInstance(
                lobAndPPLData
            ), false)
    }

    /**
     * Builds the same stage-specific LOBAndPPLData as openOpportunityForm. Instead of hiding host
     * views and adding PplListFragment, it opens CreateOpportunityActivity with screen
     * "Redo_Updte". Other stages do nothing.
     */
    private fun openRedoUpdate(detail: Detail) {
        var lobAndPPLData:LOBAndPPLData
        if (detail.STAGE_NAME_s=="02 Open Green Form") {

            lobAndPPLData = LOBAndPPLData()
            lobAndPPLData.saleStage = detail.STAGE_NAME_s
            lobAndPPLData.campaign_detail = detail.CAMPAIGN_DETAILS
            lobAndPPLData.EVH_VEH_DETAILS = detail.EVH_VEH_DETAILS
            lobAndPPLData.tmparkingavailability = detail.PARKING_FLAG_s

            lobAndPPLData.contactId = detail.PR_CON_ID_s
            lobAndPPLData.mobile_no = detail.PR_CONTACT_CELL_PH_NUM_s
            lobAndPPLData.account_id = detail.ACC_ID_s
            lobAndPPLData.vcNumber = detail.VC_NUM_s
            lobAndPPLData.lobName = detail.LOB_NAME_s
            lobAndPPLData.address = detail.PR_CONTACT_ADDR_s
            lobAndPPLData.plName = detail.PL_NAME_s
            lobAndPPLData.city = detail.PR_CONTACT_CITY_s

            lobAndPPLData.first_name = detail.PR_CONTACT_FST_NAME_s
            lobAndPPLData.pplName = detail.PPL_NAME_s
            lobAndPPLData.last_name = detail.PR_CONTACT_LAST_NAME_s
            lobAndPPLData.city = detail.PR_CONTACT_CITY_s
            lobAndPPLData.optyID = detail.ROW_ID
            lobAndPPLData.updateEnable = true
            lobAndPPLData.sourceOfContact = detail.CHANNEL_TYPE_CD_s
            lobAndPPLData.purchasedDate = detail.PURCHASED_BY_dt
            lobAndPPLData.leadClassification = detail.LEAD_CLASSIFICATION_s
            lobAndPPLData.acc_name = detail.ACC_NAME_s
            lobAndPPLData.acc_mobile = detail.ACC_MAIN_PH_NUM_s
            lobAndPPLData.acc_address = detail.ACC_ADDR_s
            lobAndPPLData.site = detail.ACC_SITE_NAME_s
            lobAndPPLData.contact_email = detail.PR_CONTACT_EMAIL_ADDR_s
            lobAndPPLData.contact_address_line1 = detail.PR_CONTACT_ADDR_s
            lobAndPPLData.contact_pan_number = detail.PR_CONTACT_PAN_s
            lobAndPPLData.gender = detail.GENDER_s
            lobAndPPLData.occupationType = detail.OCCUPATION_s
            lobAndPPLData.contact_category = detail.CUST_CATAGORY_s
            lobAndPPLData.contact_district = detail.PR_CONTACT_DISTRICT_s
            lobAndPPLData.contact_pincode = detail.PR_CONTACT_ZIPCODE_s
            lobAndPPLData.contact_state = detail.PR_CONTACT_STATE_NAME_s
            lobAndPPLData.contact_state_code = detail.PR_CONTACT_STATE_s
            lobAndPPLData.contact_taluka = detail.PR_CONTACT_ADDR_LINE_3_s

            lobAndPPLData.accnt_add1 = detail.ACC_ADDR_s
            lobAndPPLData.accnt_add2 = detail.ACC_ADDR_LINE_2_s
            lobAndPPLData.accnt_city = detail.ACC_CITY_s
            lobAndPPLData.accnt_state = detail.ACC_STATE_s
            lobAndPPLData.accnt_taluka = detail.ACC_ADDR_LINE_3_s
            lobAndPPLData.accnt_district = detail.ACC_DISTRICT_s
            lobAndPPLData.lattitude = detail.X_LATITUDE_s
            lobAndPPLData.longitude = detail.X_LONGITUDE_s
            lobAndPPLData.accnt_pincode = detail.ACC_ZIPCODE_s
            lobAndPPLData.address_id = detail.ADDR_ID_s
            lobAndPPLData.cust_type = detail.CUST_TYPE_CD_s
            lobAndPPLData.referral_account = detail.referral_account
            lobAndPPLData.referral_type = detail.referral_type
            lobAndPPLData.referral_account_name = detail.referral_account_name
            lobAndPPLData.additional_brand_competition = detail.ADDITIONAL_COMPETITION_s
            lobAndPPLData.additional_brand_tml = detail.ADDITIONAL_BRAND_s
            lobAndPPLData.screen_from = "Live_Green"
            lobAndPPLData.opty_created_channel = detail.OPTY_CREATED_THROUGH_s

            lobAndPPLData.address_id = detail.PR_CONTACT_PR_ADDR_ROW_ID_s
            lobAndPPLData.contact_dob = detail.DOB_dt
            lobAndPPLData.contact_category = detail.CON_CATEGORY_s
            lobAndPPLData.contact_address_line2 = detail.PR_CONTACT_ADDR_LINE_2_s


            // Launched from the fragment's context. The host activity stays open here, unlike the
            // follow-up and test-drive paths, which finish it.
            val intent = Intent(
                context,
                CreateOpportunityActivity::class.java
            )

            intent.putExtra("data", lobAndPPLData)
            intent.putExtra(
                "screen", "Redo_Updte"
            )

            startActivity(intent)
        }else if (detail.STAGE_NAME_s=="02a Pink Form") {




            // Same pink-form copy as in openOpportunityForm, sent to the activity instead of the
            // fragment.
            lobAndPPLData = LOBAndPPLData()
            lobAndPPLData.saleStage = detail.STAGE_NAME_s
            lobAndPPLData.EVH_VEH_DETAILS = detail.EVH_VEH_DETAILS
            lobAndPPLData.tmparkingavailability = detail.PARKING_FLAG_s
            lobAndPPLData.campaign_detail = detail.CAMPAIGN_DETAILS
            lobAndPPLData.contactId = detail.PR_CON_ID_s
            lobAndPPLData.mobile_no = detail.PR_CONTACT_CELL_PH_NUM_s
            lobAndPPLData.account_id = detail.ACC_ID_s
            lobAndPPLData.vcNumber = detail.VC_NUM_s
            lobAndPPLData.lobName = detail.LOB_NAME_s
            lobAndPPLData.address = detail.PR_CONTACT_ADDR_s
            lobAndPPLData.plName = detail.PL_NAME_s
            lobAndPPLData.city = detail.PR_CONTACT_CITY_s

            lobAndPPLData.first_name = detail.PR_CONTACT_FST_NAME_s
            lobAndPPLData.pplName = detail.PPL_NAME_s
            lobAndPPLData.last_name = detail.PR_CONTACT_LAST_NAME_s
            lobAndPPLData.city = detail.PR_CONTACT_CITY_s
            lobAndPPLData.optyID = detail.ROW_ID
            lobAndPPLData.updateEnable = true
            lobAndPPLData.pinkFormUpdateEnable = true
            lobAndPPLData.occupationType = detail.OCCUPATION_s
            lobAndPPLData.sourceOfContact = detail.CHANNEL_TYPE_CD_s
            lobAndPPLData.purchasedDate = detail.PURCHASED_BY_dt
            lobAndPPLData.leadClassification = detail.LEAD_CLASSIFICATION_s
            lobAndPPLData.acc_name = detail.ACC_NAME_s
            lobAndPPLData.acc_mobile = detail.ACC_MAIN_PH_NUM_s
            lobAndPPLData.acc_address = detail.ACC_ADDR_s
            lobAndPPLData.ex_milage = detail.EX_MILAGE_s
            lobAndPPLData.ex_pl = detail.EX_PL_s
            lobAndPPLData.ex_pl = detail.EX_PL_s
            lobAndPPLData.ex_ppl = detail.EX_PPL_s
            lobAndPPLData.ex_flag = detail.EXCH_FLG_s
            lobAndPPLData.financier_name = detail.FINANCIER_NAME_s
            lobAndPPLData.financier_id = detail.FINANCIER_ID_s
            lobAndPPLData.x_veh_app = detail.X_VEH_APP_s
            lobAndPPLData.cust_cat = detail.CUST_CATAGORY_s
            lobAndPPLData.cust_type = detail.CUST_TYPE_CD_s
            lobAndPPLData.ex_vehicle_age_s = detail.TML_FLEET_SIZE_s
            lobAndPPLData.site = detail.ACC_SITE_NAME_s
            lobAndPPLData.contact_email = detail.PR_CONTACT_EMAIL_ADDR_s
            lobAndPPLData.occupationType = detail.OCCUPATION_s
            lobAndPPLData.gender = detail.GENDER_s

            lobAndPPLData.accnt_add1 = detail.ACC_ADDR_s
            lobAndPPLData.accnt_add2 = detail.ACC_ADDR_LINE_2_s
            lobAndPPLData.accnt_city = detail.ACC_CITY_s
            lobAndPPLData.accnt_state = detail.ACC_STATE_s
            lobAndPPLData.accnt_taluka = detail.ACC_ADDR_LINE_3_s
            lobAndPPLData.accnt_district = detail.ACC_DISTRICT_s
            lobAndPPLData.lattitude = detail.X_LATITUDE_s
            lobAndPPLData.longitude = detail.X_LONGITUDE_s
            lobAndPPLData.accnt_pincode = detail.ACC_ZIPCODE_s
            lobAndPPLData.address_id = detail.ADDR_ID_s
            lobAndPPLData.additional_brand_competition = detail.ADDITIONAL_COMPETITION_s
            lobAndPPLData.additional_brand_tml = detail.ADDITIONAL_BRAND_s
            lobAndPPLData.screen_from = "Live_Green"
            lobAndPPLData.opty_created_channel = detail.OPTY_CREATED_THROUGH_s

            lobAndPPLData.contact_address_line1 = detail.PR_CONTACT_ADDR_s
            lobAndPPLData.contact_pan_number = detail.PR_CONTACT_PAN_s
            lobAndPPLData.gender = detail.GENDER_s
            lobAndPPLData.occupationType = detail.OCCUPATION_s
            lobAndPPLData.contact_category = detail.CUST_CATAGORY_s
            lobAndPPLData.contact_district = detail.PR_CONTACT_DISTRICT_s
            lobAndPPLData.contact_pincode = detail.PR_CONTACT_ZIPCODE_s
            lobAndPPLData.contact_state = detail.PR_CONTACT_STATE_NAME_s
            lobAndPPLData.contact_state_code = detail.PR_CONTACT_STATE_s
            lobAndPPLData.contact_taluka = detail.PR_CONTACT_ADDR_LINE_3_s

            lobAndPPLData.address_id = detail.PR_CONTACT_PR_ADDR_ROW_ID_s
            lobAndPPLData.contact_dob = detail.DOB_dt
            lobAndPPLData.contact_category = detail.CON_CATEGORY_s
            lobAndPPLData.contact_address_line2 = detail.PR_CONTACT_ADDR_LINE_2_s


            val intent = Intent(
                context,
                CreateOpportunityActivity::class.java
            )

            intent.putExtra("data", lobAndPPLData)
            intent.putExtra(
                "screen", "Redo_Updte"
            )


            startActivity(intent)

        }
    }

    /**
     * Non-cancelable confirmation shown from the actionables dialog's close icon. OK closes the
     * actionables dialog; Cancel leaves it open.
     */
    fun showExitDialog(context: Context) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(context.getString(R.string.exit_msg))
        builder.setNegativeButton(context.getString(R.string.cancel)) { dialogInterface, i ->
            onExitCancel(
                dialogInterface,
                i
            )
        }
        builder.setPositiveButton(context.getString(R.string.ok)) { dialogInterface, i ->
            onExitConfirm(
                dialogInterface,
                i
            )
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * The message is the validation text followed by msg. The dialog cannot be cancelled and has a
     * single button, so the only way out is through onValidationUpdate.
     */
    private fun showValidationDialog(context: Context, msg: String?, detail: Detail,stgName: String?) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage("${context.resources.getString(R.string.msg_validation_opty_fields)} $msg")
        builder.setPositiveButton(context.getString(R.string.update_opty)) { dialogInterface, i ->
            onValidationUpdate(
                detail,msg,
                dialogInterface,
                i
            )
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Builds nothing when the fragment is detached: the builder is null and every call is skipped.
     * Yes opens the follow-up screen; the other button only closes the prompt.
     */
    fun showFollowUpDialog(list: Doc) {
        val alertDialog = activity?.let { androidx.appcompat.app.AlertDialog.Builder(it) }
        alertDialog?.setMessage(resources.getString(R.string.alert_message_follow_up))

        alertDialog?.setPositiveButton(
            resources.getString(R.string.alert_positive_yes)
        ) { dialog, which ->
            openFollowUpActivity(
                list,
                dialog,
                which
            )
        }

        alertDialog?.setNegativeButton(
            resources.getString(R.string.alert_negative_btn_followup)
        ) { dialog, which: Int ->
            onFollowUpCancel(
                dialog,
                which
            )
        }


        // Showing Alert Message
        alertDialog?.show()
    }

    /**
     * Same shape as showFollowUpDialog, but Yes leads to openTestDriveActivity, which also passes
     * test-drive details.
     */
    fun showTestDriveDialog(list: Doc) {
        val alertDialog = activity?.let { androidx.appcompat.app.AlertDialog.Builder(it) }
        alertDialog?.setMessage(resources.getString(R.string.alert_message_testdrive))

        alertDialog?.setPositiveButton(
            resources.getString(R.string.alert_positive_yes)

        ) { dialog, which ->
            openTestDriveActivity(
                list,
                dialog,
                which
            )
        }

        alertDialog?.setNegativeButton(
            resources.getString(R.string.alert_negative_btn_followup)
        ) { dialog, which: Int ->
            onTestDriveCancel(
                dialog,
                which
            )
        }


        // Showing Alert Message
        alertDialog?.show()
    }

    /**
     * Passes the Doc under "data" and the missed_follow_up string as "flag", then finishes the
     * host activity, so that activity is not left behind the new screen.
     */
    private fun openFollowUpActivity(
        list: Doc,
        dialog: DialogInterface,
        which: Int
    ) {
        val intent = Intent(activity, CreateActivityActivity::class.java)
        intent.putExtra("data", list)
        intent.putExtra("flag", resources.getString(R.string.missed_follow_up))
        startActivity(intent)
        activity?.finish()
    }

    private fun openTestDriveActivity(
        list: Doc,
        dialog: DialogInterface,
        which: Int
    ) {
        val intent = Intent(activity, CreateActivityActivity::class.java)
        intent.putExtra("data", list)
        intent.putExtra("flag", resources.getString(R.string.missed_test_drive))
        var detail: com.peldera.pvleadmanagement.data.api.search_activity.Detail? =null
        if (list.TODO_PLAN_END_DT_dt!=null) {

            // Positional constructor. Only OPTY_ID_s, ROW_ID, the plan end date, slot_datetime,
            // PARENT_PROD_LN_NAME_s and OPTY_DETAIL_s come from the Doc; every other argument is a
            // fixed empty string, zero, null or false. OPTY_ID_s and ROW_ID are forced with !!, so
            // either one being null throws here.
            detail=com.peldera.pvleadmanagement.data.api.search_activity.Detail(
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "",
                list.OPTY_ID_s!!,
                "", "", "", "", "", "", "", "", "", "",
                "", "", "", "", "", "", "", "", "", "",
                "", "", "",
                list.ROW_ID!!,
                "", "", "", "",
                list.TODO_PLAN_END_DT_dt, "",
                0,
                "", "", "", "", "", "", "",
                null, false,
                "", "", "",
                list.slot_datetime, list.PARENT_PROD_LN_NAME_s,
                list.OPTY_DETAIL_s
            )

        }



        intent.putExtra("updateTDActivity", detail)
        startActivity(intent)
        activity?.finish()
    }

    private fun onExitCancel(dialogInterface: DialogInterface, i: Int) {

    }

    /**
     * Closes the actionables dialog if it is still open. Needs dialogActionables to have been
     * created.
     */
    private fun onExitConfirm(dialogInterface: DialogInterface, i: Int) {
        if (dialogActionables.isShowing) {
            dialogActionables.dismiss()
        }
    }

    /**
     * Routes the validation result by stage and by msg. For stages other than the three compared
     * here, a missing contact field (one of the eight names listed) goes to openRedoUpdate and any
     * other field to openOpportunityForm. Those three stages always go to openNewOpportunity.
     */
    private fun onValidationUpdate(
        detail: Detail,
        msg: String?,
        dialogInterface: DialogInterface,
        i: Int
    ) {
        // Both sides are lower-cased, so the comparison ignores case. A null STAGE_NAME_s is
        // unequal to all three values, so it takes the first branch, where both targets then do
        // nothing for it.
        val go = "03 Open Yellow / Booked".toLowerCase()
        val booked ="04 Vehicle Allotted".toLowerCase()
        val delivered="05 Invoice Printed".toLowerCase()
        if ((detail.STAGE_NAME_s?.toLowerCase() != go)&&(detail.STAGE_NAME_s?.toLowerCase() !=booked )&&(detail.STAGE_NAME_s?.toLowerCase() !=delivered)) {
            // msg.equals also accepts a null msg and returns false, so a null service type goes to
            // openOpportunityForm. Example: stage "02 Open Green Form" with msg "Contact City"
            // opens CreateOpportunityActivity through openRedoUpdate.
            if (msg.equals(
                    "Contact First Name"
                )||msg.equals(
                    "Contact Last Name"
                )||msg.equals(
                    "Contact Mobile Number"
                )||msg.equals(
                    "Contact Pincode"
                )||msg.equals(
                    "Contact Address Line 1"
                )||msg.equals(
                    "Contact State"
                )||msg.equals(
                    "Contact City"
                )||msg.equals(
                    "Contact District"
                )
            ) {
                openRedoUpdate( detail)

            }else{
                // Example: stage "02a Pink Form" with a non-contact field adds PplListFragment
                // with pink-form data.
                openOpportunityForm(

                    detail

                )
            }

        }else{
            // Example: stage "04 Vehicle Allotted" matches booked, so any missing field opens the
            // YF_Opty_Updt screen.
            openNewOpportunity(

                detail

            )
        }



    }

    private fun onFollowUpCancel(dialogInterface: DialogInterface, which: Int) {

    }

    private fun onTestDriveCancel(dialogInterface: DialogInterface, which: Int) {

    }

    private fun onMessageAcknowledged(dialogInterface: DialogInterface, i: Int) {
    }

    /**
     * Opens the actionables dialog for an opportunity. It records the stage, shows a progress
     * dialog, asks the view model for the summary, then builds and shows the empty dialog for
     * onActionablesLoaded to fill.
     */
    fun fetchActionables(optyID: String?,statgName: String?) {

        // toString on a null stage gives "null", which onActionablesLoaded treats like any other
        // non-green, non-pink stage, so the dialog is locked.
        stageName=statgName.toString()
        // When offline no request is sent and the dialog below is not built or shown.
        if (NetworkUtils.isNetworkAvailable(requireContext())) {
            // Only optyID goes into the request. The stage is kept locally in stageName.
            var getActionablesSummeryRequest : GetActionablesSummeryRequest =
                GetActionablesSummeryRequest(

                    optyID
                )

            AppUtils.instance.showProgressDialog(requireContext())
            presenter.fetchActionables(getActionablesSummeryRequest)
        } else {
            AppUtils.instance.showToast(
                context,
                getString(R.string.action_check_network)
            )
            return
        }
        // The widgets are bound right after the request is sent. onActionablesLoaded writes to
        // these lateinit fields, so they must be bound before its reply is handled. Each call
        // replaces the dialog and every bound widget with fresh ones.
        if (context != null) {
            dialogActionables = Dialog(requireContext())
            dialogActionables.setContentView(R.layout.dialog_actionables)
            // Not cancelable. It closes through the confirmed exit prompt, the OK on a result or
            // not-found message, or a submit error.
            dialogActionables.setCancelable(false)
            dialogActionables.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            val dialogCrossButton = dialogActionables.findViewById(R.id.dialog_close_cross) as ImageView
            textSummery = dialogActionables.findViewById(R.id.txt_summery) as TextView
             textActinable1 = dialogActionables.findViewById(R.id.txt_actionable1) as TextView
             textActinable2 = dialogActionables.findViewById(R.id.txt_actionable2) as TextView
             textActinable3 = dialogActionables.findViewById(R.id.txt_actionable3) as TextView
             textActinable4 = dialogActionables.findViewById(R.id.txt_actionable4) as TextView
             textActinable5 = dialogActionables.findViewById(R.id.txt_actionable5) as TextView
             edtRemark1 = dialogActionables.findViewById(R.id.edt_remark_1) as TextView
             edtRemark2 = dialogActionables.findViewById(R.id.edt_remark_2) as TextView
             edtRemark3 = dialogActionables.findViewById(R.id.edt_remark_3) as TextView
             edtRemark4 = dialogActionables.findViewById(R.id.edt_remark_4) as TextView
             edtRemark5 = dialogActionables.findViewById(R.id.edt_remark_5) as TextView
             checkBox1 = dialogActionables.findViewById(R.id.checkbox_1) as CheckBox
            checkBox2 = dialogActionables.findViewById(R.id.checkbox_2) as CheckBox
            checkBox3 = dialogActionables.findViewById(R.id.checkbox_3) as CheckBox
            checkBox4 = dialogActionables.findViewById(R.id.checkbox_4) as CheckBox
            checkBox5 = dialogActionables.findViewById(R.id.checkbox_5) as CheckBox
            SubmitButton = dialogActionables.findViewById(R.id.buttonsubmit) as Button
             llRemark1 = dialogActionables.findViewById(R.id.llRemark1) as LinearLayout
             llRemark2 = dialogActionables.findViewById(R.id.llRemark2) as LinearLayout
             llRemark3 = dialogActionables.findViewById(R.id.llRemark3) as LinearLayout
             llRemark4 = dialogActionables.findViewById(R.id.llRemark4) as LinearLayout
             llRemark5 = dialogActionables.findViewById(R.id.llRemark5) as LinearLayout

             llMain1 = dialogActionables.findViewById(R.id.llMain1) as LinearLayout
             llMain2 = dialogActionables.findViewById(R.id.llMain2) as LinearLayout
             llMain3 = dialogActionables.findViewById(R.id.llMain3) as LinearLayout
             llMain4 = dialogActionables.findViewById(R.id.llMain4) as LinearLayout
            llMain5 = dialogActionables.findViewById(R.id.llMain5) as LinearLayout

            // The cross asks for confirmation through showExitDialog rather than closing the
            // dialog directly.
            dialogCrossButton.setOnClickListener {

                onExitClicked(it)

            }
            // Listeners are set on freshly built, unchecked boxes, so they first fire when
            // onActionablesLoaded or the user changes a box.
            checkBox1.setOnCheckedChangeListener { buttonView, isChecked ->

                onRemark1Toggled(buttonView,isChecked)

            }
            checkBox2.setOnCheckedChangeListener { buttonView, isChecked ->

                onRemark2Toggled(buttonView,isChecked)

            }
            checkBox3.setOnCheckedChangeListener { buttonView, isChecked ->

                onRemark3Toggled(buttonView,isChecked)

            }
            checkBox4.setOnCheckedChangeListener { buttonView, isChecked ->

                onRemark4Toggled(buttonView,isChecked)

            }
            checkBox5.setOnCheckedChangeListener { buttonView, isChecked ->

                onRemark5Toggled(buttonView,isChecked)

            }

            // Submitting reads the current remarks and flags. The dialog stays open until the
            // reply's message is acknowledged or an error arrives.
            SubmitButton.setOnClickListener {

            onSubmitClicked(it)

            }

            // Each remark field gets the same touch pattern as onRemark1Touch, differing only in
            // which field it is attached to.
            edtRemark1.setOnTouchListener { view, motionEvent ->
                onRemark1Touch(view, motionEvent)
            }

            edtRemark2.setOnTouchListener { view, motionEvent ->
                onRemark2Touch(view, motionEvent)
            }
            edtRemark3.setOnTouchListener { view, motionEvent ->
                onRemark3Touch(view, motionEvent)
            }
            edtRemark4.setOnTouchListener { view, motionEvent ->
                onRemark4Touch(view, motionEvent)
            }
            edtRemark5.setOnTouchListener { view, motionEvent ->
                onRemark5Touch(view, motionEvent)
            }

            dialogActionables.show()
        }

    }

    /**
     * Returning false leaves the event unconsumed, so the field still gets its normal touch
     * handling after the parent has been told not to intercept.
     */
    private fun onRemark1Touch(view: View, motionEvent: MotionEvent): Boolean {
        // Keep the parent from intercepting touch events while the remark is touched.
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Let the parent intercept again once the finger is lifted.
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun onRemark2Touch(view: View, motionEvent: MotionEvent): Boolean {
        // Keep the parent from intercepting touch events while the remark is touched.
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Let the parent intercept again once the finger is lifted.
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun onRemark3Touch(view: View, motionEvent: MotionEvent) :Boolean{
        // Keep the parent from intercepting touch events while the remark is touched.
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Let the parent intercept again once the finger is lifted.
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun onRemark4Touch(view: View, motionEvent: MotionEvent): Boolean {
        // Keep the parent from intercepting touch events while the remark is touched.
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Let the parent intercept again once the finger is lifted.
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    private fun onRemark5Touch(view: View, motionEvent: MotionEvent): Boolean {
        // Keep the parent from intercepting touch events while the remark is touched.
        view.parent.requestDisallowInterceptTouchEvent(true)
        // Let the parent intercept again once the finger is lifted.
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_UP -> {
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    /**
     * Ignores the clicked view. requireContext throws if the fragment has been detached while the
     * dialog was open.
     */
    private  fun onExitClicked(it: View?){


        showExitDialog(requireContext())

    }

    /**
     * Sends the five check, submit-status and remark values together with optyId. The actionable
     * texts and the summary are not sent.
     */
    private fun onSubmitClicked(view: View?) {

        // Read before the network check, so the act*Remarks fields hold the typed text even when
        // no request is sent, and typed text replaces the loaded remarks.
        act1Remarks = edtRemark1.text.toString()
        act2Remarks = edtRemark2.text.toString()
        act3Remarks = edtRemark3.text.toString()
        act4Remarks = edtRemark4.text.toString()
        act5Remarks = edtRemark5.text.toString()

        activity?.let {
            if(NetworkUtils.isNetworkAvailable(it)) {
                // The progress dialog is closed by onActionableUpdated on success or by
                // onSubmitError on failure.
                AppUtils.instance.showProgressDialog(requireContext())
                var updateActionablesRequest : UpdateActionablesRequest =
                    UpdateActionablesRequest(
                         optyId,
                         actionable1Check,
                         act1SubmitStatus,
                         act1Remarks,
                         actionable2Check,
                         act2SubmitStatus,
                         act2Remarks,
                         actionable3Check,
                         act3SubmitStatus,
                         act3Remarks,
                         actionable4Check,
                         act4SubmitStatus,
                         act4Remarks,
                         actionable5Check,
                         act5SubmitStatus,
                         act5Remarks,

                        )
                // Logs the outgoing request as JSON.
                AppLogger.instance.log("req:  "+Gson().toJson(updateActionablesRequest))
                presenter.updateActionables(updateActionablesRequest)
            }else{
                AppUtils.instance.showToast(
                    it,
                    getString(R.string.action_check_network)
                )
            }
        }



    }

    /**
     * Fills the dialog built by fetchActionables. A missing or empty opty_id means there is
     * nothing to show: a message dialog appears instead, and its OK closes the actionables dialog
     * too.
     */
    override fun onActionablesLoaded(responsedata: GetActionablesSummeryResponse) {
        AppUtils.instance.dismissProgressDialog()
        // Example: opty_id "" skips every field copy below and goes straight to the not-found
        // message.
        if (responsedata.opty_id != null&&responsedata.opty_id!="") {
            optyId = responsedata.opty_id
            summary = responsedata.summary
             actionable1 = responsedata.actionable_1
             actionable1Check = responsedata.actionable_1_check
             act1SubmitStatus = responsedata.act_1_submit_status
             act1Remarks = responsedata.act_1_remarks
             actionable2 = responsedata.actionable_2
             actionable2Check = responsedata.actionable_2_check
             act2SubmitStatus = responsedata.act_2_submit_status
             act2Remarks = responsedata.act_2_remarks
             actionable3 = responsedata.actionable_3
             actionable3Check = responsedata.actionable_3_check
             act3SubmitStatus = responsedata.act_3_submit_status
             act3Remarks = responsedata.act_3_remarks
             actionable4 = responsedata.actionable_4
             actionable4Check = responsedata.actionable_4_check
             act4SubmitStatus = responsedata.act_4_submit_status
             act4Remarks = responsedata.act_4_remarks
             actionable5 = responsedata.actionable_5
             actionable5Check = responsedata.actionable_5_check
             act5SubmitStatus = responsedata.act_5_submit_status
             act5Remarks = responsedata.act_5_remarks
             finalOptyStatus = responsedata.final_opty_status

            // Loaded remarks are put into the fields, so a later submit resends them unless the
            // user edits or clears them.
            textSummery.text = summary
            textActinable1.text = actionable1
            textActinable2.text = actionable2
            textActinable3.text = actionable3
            textActinable4.text = actionable4
            textActinable5.text = actionable5
            edtRemark1.text = act1Remarks
            edtRemark2.text = act2Remarks
            edtRemark3.text = act3Remarks
            edtRemark4.text = act4Remarks
            edtRemark5.text = act5Remarks




            // Hide every actionable row that has no text.
            if (actionable1.equals(null)||actionable1.equals("")) {
                // Hidden rows keep their check, status and remark values, and onSubmitClicked
                // still sends all five rows.
                llMain1.visibility = View.GONE
            }
            if (actionable2.equals(null)||actionable2.equals("")) {
               llMain2.visibility =View.GONE
            }
            if (actionable3.equals(null)||actionable3.equals("")) {
                llMain3.visibility = View.GONE
            }
            if (actionable4.equals(null)||actionable4.equals("")) {
              llMain4.visibility = View.GONE
            }
            if (actionable5.equals(null)||actionable5.equals("")) {
                llMain5.visibility =View.GONE
            }
            // A row already submitted ("True") is frozen. The box is disabled before it is
            // checked, so onRemark1Toggled returns early and neither resets the flags nor clears
            // the loaded remark. The remark is shown read-only in gray.
            if (act1SubmitStatus.equals("True")) {
                checkBox1.isEnabled=false
                llRemark1.visibility =View.VISIBLE
                checkBox1.isChecked = true
                edtRemark1.isFocusable = false
                edtRemark1.isClickable = false
                edtRemark1.isLongClickable = false
                edtRemark1.isCursorVisible = false
                edtRemark1.setTextColor(ContextCompat.getColor(edtRemark1.context, R.color.colorGray))
            } else {
                // An unsubmitted row stays editable, and its box keeps the unchecked state of a
                // freshly built dialog.
                checkBox1.isEnabled=true
                llRemark1.isEnabled =true

            }
            if (act2SubmitStatus.equals("True")) {
                checkBox2.isEnabled=false
                llRemark2.visibility =View.VISIBLE
                checkBox2.isChecked = true
                edtRemark2.isFocusable = false
                edtRemark2.isClickable = false
                edtRemark2.isLongClickable = false
                edtRemark2.isCursorVisible = false
                edtRemark2.setTextColor(ContextCompat.getColor(edtRemark2.context, R.color.colorGray))
            } else {
                checkBox2.isEnabled=true
                llRemark2.isEnabled =true
            }
            if (act3SubmitStatus.equals("True")) {
                checkBox3.isEnabled=false
                llRemark3.visibility =View.VISIBLE
                checkBox3.isChecked = true
                edtRemark3.isFocusable = false
                edtRemark3.isClickable = false
                edtRemark3.isLongClickable = false
                edtRemark3.isCursorVisible = false
                edtRemark3.setTextColor(ContextCompat.getColor(edtRemark3.context, R.color.colorGray))
            } else {
                checkBox3.isEnabled=true
                llRemark3.isEnabled =true
            }
            if (act4SubmitStatus.equals("True")) {
                checkBox4.isEnabled=false
                llRemark4.visibility =View.VISIBLE
                checkBox4.isChecked = true
                edtRemark4.isFocusable = false
                edtRemark4.isClickable = false
                edtRemark4.isLongClickable = false
                edtRemark4.isCursorVisible = false
                edtRemark4.setTextColor(ContextCompat.getColor(edtRemark4.context, R.color.colorGray))
            } else {
                checkBox4.isEnabled=true
                llRemark4.isEnabled =true
            }
            if (act5SubmitStatus.equals("True")) {
                checkBox5.isEnabled=false
                llRemark5.visibility =View.VISIBLE
                checkBox5.isChecked = true
                edtRemark5.isFocusable = false
                edtRemark5.isClickable = false
                edtRemark5.isLongClickable = false
                edtRemark5.isCursorVisible = false
                edtRemark5.setTextColor(ContextCompat.getColor(edtRemark5.context, R.color.colorGray))
            } else {
                checkBox5.isEnabled=true
                llRemark5.isEnabled =true
            }
            // Only the exact string "False" disables submit here; any other value leaves it
            // enabled.
            if (finalOptyStatus.equals("False")) {
                SubmitButton.isEnabled=false
                SubmitButton.setBackgroundResource(R.drawable.rounded_gray_rectangle)
                SubmitButton.setTextColor(ContextCompat.getColor(SubmitButton.context, R.color.black))
            } else {
                SubmitButton.isEnabled=true
            }


            // Actionables can only be edited on green and pink form stages.
            if (!stageName.equals("02a Pink Form")&&!stageName.equals("02 Open Green Form")) {
                // This block runs last, so for other stages it overrides the enabling above and
                // locks every box, remark and the submit button. Example: stage "03 Open Yellow /
                // Booked" gets a read-only dialog.
                edtRemark1.isEnabled=false
                checkBox1.isEnabled=false
                edtRemark2.isEnabled=false
                checkBox2.isEnabled=false
                edtRemark3.isEnabled=false
                checkBox3.isEnabled=false
                edtRemark4.isEnabled=false
                checkBox4.isEnabled=false
                edtRemark5.isEnabled=false
                checkBox5.isEnabled=false
                SubmitButton.isEnabled=false
                SubmitButton.setBackgroundResource(R.drawable.rounded_gray_rectangle)
                SubmitButton.setTextColor(ContextCompat.getColor(SubmitButton.context, R.color.black))
                SubmitButton.isClickable=false
                checkBox1.isClickable=false
                checkBox2.isClickable=false
                checkBox3.isClickable=false
                checkBox4.isClickable=false
                checkBox5.isClickable=false




            }
        }else{
            // Shown when opty_id is missing or empty. Its OK closes both the message and the
            // actionables dialog.
            showMessageDialog(
                requireContext(),
                requireContext().getString(R.string.actionables_not_found)
            )
        }




    }

    /**
     * A submit succeeded. Closes the progress dialog and shows the server's message; OK on that
     * message also closes the actionables dialog.
     */
    override fun onActionableUpdated(responsedata: UpdateActionableResponce) {
        AppUtils.instance.dismissProgressDialog()

        Log.e("check", "update Responce Get Success")
        showMessageDialog(requireContext(), responsedata.message)

    }


    /**
     * Uses the platform AlertDialog, while the other dialogs here use the AndroidX one. Its OK
     * does nothing beyond the button's own dismissal.
     */
    fun showErrorAlert(msg: String) {
        val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(msg)
        builder.setCancelable(false)
        builder.setPositiveButton(getString(R.string.ok)) { dialogInterface, i ->
            onMessageAcknowledged(
                dialogInterface,
                i
            )
        }
        builder.show()

    }

    /**
     * Shared by the not-found and submit-success paths. Its OK always also tries to close the
     * actionables dialog.
     */
    fun showMessageDialog(context: Context, msg: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(context, R.style.AlertDialogTheme)
        builder.setMessage(msg)
        builder.setPositiveButton(context.getString(R.string.ok)) { dialogInterface, i ->
            onActionableErrorOk(
                dialogInterface,
                i
            )
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * Dismisses the message, then the actionables dialog if it is showing. Needs dialogActionables
     * to exist.
     */
    private fun onActionableErrorOk(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.dismiss()
        if (dialogActionables.isShowing) {
            dialogActionables.dismiss()
        }
    }

    /**
     * Returns at once for a disabled box, which is how rows frozen by onActionablesLoaded keep
     * their loaded flags. Checking hides and clears the remark and sets check to "True" and status
     * to "False". Unchecking shows the remark again with check "False" and status "True".
     */
    private fun onRemark1Toggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isEnabled) return

        if (isChecked) {
            llRemark1.visibility =(View.GONE)
            actionable1Check="True"
            act1SubmitStatus="False"
            // The cleared remark is not restored on unchecking, so onSubmitClicked reads an empty
            // field unless the user types it again.
            edtRemark1.text=""
        } else {
            llRemark1.visibility =(View.VISIBLE)
            actionable1Check="False"
            act1SubmitStatus="True"
        }
    }

    /**
     * Same rules as onRemark1Toggled, applied to the second row's flags and remark.
     */
    private fun onRemark2Toggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isEnabled) return

        if (isChecked) {
            llRemark2.visibility =(View.GONE)
            actionable2Check="True"
            act2SubmitStatus="False"
            edtRemark2.text=""
        } else {
            llRemark2.visibility =(View.VISIBLE)
            actionable2Check="False"
            act2SubmitStatus="True"
        }
    }

    /**
     * Same rules as onRemark1Toggled, applied to the third row's flags and remark.
     */
    private fun onRemark3Toggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isEnabled) return

        if (isChecked) {
            llRemark3.visibility =(View.GONE)
            actionable3Check="True"
            act3SubmitStatus="False"
            edtRemark3.text=""
        } else {
            llRemark3.visibility =(View.VISIBLE)
            actionable3Check="False"
            act3SubmitStatus="True"
        }
    }

    /**
     * Same rules as onRemark1Toggled, applied to the fourth row's flags and remark.
     */
    private fun onRemark4Toggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isEnabled) return

        if (isChecked) {
            llRemark4.visibility =(View.GONE)
            actionable4Check="True"
            act4SubmitStatus="False"
            edtRemark4.text=""
        } else {
            llRemark4.visibility =(View.VISIBLE)
            actionable4Check="False"
            act4SubmitStatus="True"
        }
    }

    /**
     * Same rules as onRemark1Toggled. Here the remark is cleared before the flags are set, which
     * gives the same end state.
     */
    private fun onRemark5Toggled(buttonView: CompoundButton, isChecked: Boolean) {
        if (!buttonView.isEnabled) return

        if (isChecked) {
            llRemark5.visibility =(View.GONE)
            edtRemark5.text=""
            actionable5Check="True"
            act5SubmitStatus="False"
        } else {
            llRemark5.visibility =(View.VISIBLE)
            actionable5Check="False"
            act5SubmitStatus="True"
        }
    }

}
