/*
 * Shows one opportunity's detail screen and lets the user call its contact. The opportunity
 * arrives as a BaseDetail in the fragment arguments, and its runtime type decides every branch:
 * the search_activity Detail or the searchmodel Detail. That type picks which fields fill the
 * header, which ids drive the contact and activity searches, and which phone number a call uses.
 * For the searchmodel type the header is filled straight from the passed object. For the
 * search_activity type only name, mobile, id and LOB are set, and fetchOptyDetails loads the rest
 * over the network. Contact results arrive through onContactSearched and activity results through
 * a Retrofit callback, each filling its own section when it returns, and calls go either through
 * CallHelper.call or through sendWaybeoRequest, chosen by waybeo_flag.
 */
package unnamed

import android.app.ProgressDialog
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.appdata.BaseDetail
import com.peldera.pvleadmanagement.data.api.search_activity.Detail
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityRequest
import com.peldera.pvleadmanagement.data.api.search_activity.SearchActivityResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchRequest
import com.peldera.pvleadmanagement.data.api.searchmodel.OptySearchResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchConatactResponse
import com.peldera.pvleadmanagement.data.api.searchmodel.SearchContactRequest
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoRequest
import com.peldera.pvleadmanagement.data.api.waybeo.WaybeoResponse
import com.peldera.restapicommunicator.models.ApiError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own OptyDetailListener: contact search results come back into onContactSearched and
 * call-button taps into onCallClicked.
 */
class OptyDetailFragment : BaseFragment<FragmentOptyDetailBinding, OpportunityViewModel>(),OptyDetailListener {
    /**
     * Chosen in setupActivityList by device type and then assigned to the rvList RecyclerView; it
     * stays null until a "Done" activity has been found in an activity search response.
     */
    var layoutManager: LinearLayoutManager? = null
    private var progressDialog:ProgressDialog?=null
    lateinit var detailBinding:FragmentOptyDetailBinding

    /**
     * The opportunity this screen shows, read from the arguments in onCreate. Its runtime type is
     * checked in onViewCreated, setupHeader and onCallClicked; a BaseDetail of any other subtype
     * matches none of those branches, so no header is filled, no search starts and a call tap does
     * nothing.
     */
    private var detail: BaseDetail?=null
    /**
     * Created directly by the fragment and handed to the data binding through createBindingData,
     * so the binding and the fragment's attachView/searchContact calls use this one instance.
     */
    private val viewModel = OpportunityViewModel()
    /**
     * Built once per fragment instance from ApiConfig; used only by loadActivities for the
     * activity search.
     */
    private val apiService = RetrofitClient.createRetrofit(ApiConfig.baseUrl, ApiConfig.environment)?.create(ActivityApiService::class.java)

    /**
     * A second Retrofit client from the same ApiConfig values, used only by fetchOptyDetails for
     * the opportunity search.
     */
    private val optyService = RetrofitClient.createRetrofit(ApiConfig.baseUrl, ApiConfig.environment)?.create(OptySearchApiService::class.java)


    /**
     * Shows the message as a toast; any exception thrown while showing it is swallowed, so an
     * error report never crashes the screen.
     */
    override fun showError(throwable: String) {
        try {
            AppUtils.showToast(activity, throwable)
        } catch (e: Exception) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // The bundle must hold a BaseDetail under "param1", which newInstance writes; a
            // missing value makes the non-null cast throw. Without any arguments, detail stays
            // null and no branch further down runs.
            detail = it.getSerializable("param1") as BaseDetail
        }

        progressDialog?.setCancelable(false)
        progressDialog?.setMessage(activity?.getString(R.string.please_wait))

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // binding variable id of the view model
    override fun getBindingVariable(): Int = 46

    /**
     * Order matters here: the binding is read, the view model is attached, the call icon is
     * chosen, the header is filled, and only then are the contact and activity searches started,
     * so their callbacks find the views already populated by setupHeader.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept in detailBinding, although the rest of this class looks views up through
        // requireView().findViewById.
        detailBinding=getViewDataBinding() as FragmentOptyDetailBinding

        // Attached before searchContact runs further down in this method, which is the path by
        // which contact results reach onContactSearched.
        viewModel.attachView(this)

        // waybeo_flag picks the call icon: false sets ic_call as the left drawable, true sets
        // ic_call_rec as the start drawable. Left and start are the same in left-to-right layouts
        // but differ in right-to-left ones.
        when (detail) {
            is Detail -> {
                if(!(detail as Detail).waybeo_flag){
                    requireView().findViewById<TextView>(R.id.btnIdCall).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call, 0, 0, 0)
                }else{
                    requireView().findViewById<TextView>(R.id.btnIdCall).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_rec, 0, 0, 0)
                }
            }
            is com.peldera.pvleadmanagement.data.api.searchmodel.Detail -> {
                if(!(detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).waybeo_flag){
                    requireView().findViewById<TextView>(R.id.btnIdCall).setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_call, 0, 0, 0)
                }else{
                    requireView().findViewById<TextView>(R.id.btnIdCall).setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_call_rec, 0, 0, 0)
                }
            }
        }
        // For a search_activity Detail this also starts fetchOptyDetails, so two or three network
        // requests can be in flight after onViewCreated returns.
        setupHeader()

        // The two types keep their ids under different fields: the searchmodel type uses ROW_ID as
        // the opportunity id, the search_activity type uses OPTY_ID_s.
        if(detail is com.peldera.pvleadmanagement.data.api.searchmodel.Detail){
            searchContact((detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).PR_CON_ID_s.toString())

            // ROW_ID must be non-null for this type; the !! throws otherwise and the activity
            // search is never sent.
            searchActivities((detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).ROW_ID!!)

        }else if(detail is Detail){
            searchContact((detail as Detail).PR_CON_ID_s)

            searchActivities((detail as Detail).OPTY_ID_s)

        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_opty_detail
    }

    /**
     * Only a non-empty result list is bound; an empty one leaves the contact views as they were,
     * and any exception during binding is dropped.
     */
    override fun onContactSearched(responseData: SearchConatactResponse) {

        try {
            if (responseData.result.isNotEmpty()) {
                bindContactDetails(responseData)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Builds an activity search filtered only by opportunity id and the logged-in employee id;
     * every other filter is sent as an empty string. Returns silently when the fragment has no
     * activity, and shows a network toast instead of searching when offline.
     */
    private fun searchActivities(optyId:String) {
        val act = activity ?: return
        if (NetworkUtils.isNetworkAvailable(act)) {
            val request = SearchActivityRequest(
                activity_id = "",
                activity_status = "",
                activity_type = "",
                end_date = "",
                number_of_row = "",
                opty_id = optyId,
                ppl = "",
                sales_stage = "",
                start_date = "",
                start_row = "",
                PRIMARY_EMPLOYEE_ID = AppDatabase.getInstance().getEmpId()
            )
            loadActivities(request)
        } else {
            AppUtils.showToast(activity, getString(R.string.action_check_network))
        }
    }

    /**
     * Sends the request asynchronously. Only HTTP 200 updates the screen; failures and other codes
     * leave the activity section untouched.
     */
    private fun loadActivities(request: SearchActivityRequest) {
        AppLogger.log(request.toString())
        val call = apiService?.search(AppConfig.accessToken(), request)
        call!!.enqueue(object : Callback<SearchActivityResponse> {
            override fun onFailure(call: Call<SearchActivityResponse>, t: Throwable) {
                val failureData = ApiError().apply {
                    error_code = t.hashCode()
                    msg = t.localizedMessage
                }
            }

            // Two passes over the same sorted list: the first fills the "recent activity" views
            // from the first entry whose status is "Done", the second fills the "next activity"
            // views from the first entry whose status is "Open". Any exception, including
            // requireView failing after the view is gone, is caught and ignored.
            override fun onResponse(call: Call<SearchActivityResponse>, response: Response<SearchActivityResponse>) {
                try {
                    if (response.code() == 200) {
                        val responseData = response.body() as SearchActivityResponse
                        // Sorts descending by the plan-end string: the comparator compares arg2 to
                        // arg1, so for values "a" and "b" the list becomes [b, a]. Each "first
                        // match" below is therefore the entry whose plan-end value sorts highest.
                        responseData.details.sortWith { arg1, arg2 ->
                            arg2.TODO_PLAN_END_DT_dt.compareTo(arg1.TODO_PLAN_END_DT_dt)
                        }
                        // These three start as NA and keep it when no "Done" entry exists, so the
                        // section still shows placeholders.
                        var todo = resources.getString(R.string.NA)
                        var date = resources.getString(R.string.NA)
                        var commentLong = resources.getString(R.string.NA)
                        for (detail in responseData.details) {
                            val statCode = detail.EVT_STAT_CD_s
                            // Exact, case-sensitive match; a status of "done" does not count.
                            if (statCode == "Done") {
                                // The activity title is shown only when a "Done" entry exists;
                                // setupActivityList below may hide it again if that entry's action
                                // list is null or empty.
                                requireView().findViewById<LinearLayout>(R.id.ActivityTitle).visibility = View.VISIBLE
                                todo = detail.TODO_CD_so
                                date = detail.LAST_UPD_dt
                                // A matched entry with a null comment shows an empty comment, not
                                // NA.
                                commentLong = detail.COMMENTS_LONG_s ?: ""
                                // Only the matched entry's actions are listed, and the loop stops
                                // at the first match.
                                setupActivityList(detail.actions)
                                break
                            }
                        }
                        requireView().findViewById<TextView>(R.id.recentActivity).text = todo
                        // When no "Done" entry was found, the NA text itself is what gets
                        // formatted; an empty formatted result falls back to NA on the next line.
                        val formattedDate = CallHelper.formatDate(date,"dd/MM/yyyy");
                        requireView().findViewById<TextView>(R.id.activityDate).text = formattedDate.ifEmpty { resources.getString(R.string.NA) }
                        requireView().findViewById<TextView>(R.id.tvComment).text = commentLong


                        var activityNextAction = resources.getString(R.string.NA)
                        var nextActionDate = resources.getString(R.string.NA)
                        var commentOpen = resources.getString(R.string.NA)
                        // Same sorted list as above, so the "Open" entry picked is the one with
                        // the highest plan-end value, not the earliest one.
                        for (detail in responseData.details) {
                            val statCode = detail.EVT_STAT_CD_s
                            if (statCode == "Open") {
                                activityNextAction = detail.TODO_CD_so
                                // Unlike the "Done" pass, this takes the planned end date rather
                                // than the last-update date, and it is formatted with
                                // formatDateTime instead of formatDate.
                                nextActionDate = detail.TODO_PLAN_END_DT_dt
                                commentOpen = detail.COMMENTS_LONG_s ?: ""
                                break
                            }
                        }
                        requireView().findViewById<TextView>(R.id.nextActivity).text = activityNextAction
                        AppLogger.log("latest pending activity date ${nextActionDate}")
                        val formattedDateOpen = CallHelper.formatDateTime(nextActionDate,"dd/MM/yyyy");
                        requireView().findViewById<TextView>(R.id.tvNnactionDate).text = formattedDateOpen.ifEmpty { resources.getString(R.string.NA) }
                        requireView().findViewById<TextView>(R.id.etNextComment).text = commentOpen
                    }
                } catch (e: Exception) {
                }
            }
        })
    }
    /**
     * Loads the full opportunity record by id and fills the detail views that setupHeader fills
     * directly from a searchmodel Detail. It is called from setupHeader for the search_activity
     * type.
     */
    fun fetchOptyDetails(opty_id: String) {
        // Positional arguments: the opportunity id goes in the seventh slot, an empty array in the
        // twelfth and the user id last; every other slot is an empty string.
        val request = OptySearchRequest(
            "",
            "",
            "",
            "",
            "",
            "",
            opty_id,
            "",
            "",
            "",
            "",
            arrayOf(),
            "",
            "",
            "",
            AppDatabase.getInstance().getUserId()
        )

        AppLogger.log("Search opty Req: ${Gson().toJson(request)}")

        val call = optyService?.search(AppConfig.accessToken(), request)
        // Asynchronous; onFailure does not touch the UI, so the views keep whatever setupHeader
        // put there.
        call!!.enqueue(object : Callback<OptySearchResponse> {
            override fun onFailure(call: Call<OptySearchResponse>, t: Throwable) {
                val failureData = ApiError().apply {
                    error_code = t.hashCode()
                    msg = t.localizedMessage
                }
            }

            // Any exception in here, such as a null body under the !! or requireView after the
            // view is destroyed, is caught and ignored, leaving the screen partly filled.
            override fun onResponse(call: Call<OptySearchResponse>, response: Response<OptySearchResponse>) {
                try {
                    if (response.code() == 200) {
                        val searchOptyResponse = response.body()!!
                        AppLogger.log("Search opty Res: ${Gson().toJson(searchOptyResponse)}")

                        // Only the first returned detail is shown. An empty list, like a non-200
                        // response below, resets the vehicle, purchase and classification fields
                        // to NA.
                        if (searchOptyResponse.details.isNotEmpty()) {


                            // The response list is cast to the searchmodel Detail type, so the
                            // rest of this block reads the same fields as the searchmodel branch
                            // of setupHeader.
                            val dtl = searchOptyResponse.details[0] as com.peldera.pvleadmanagement.data.api.searchmodel.Detail

                            //inflate dynamically
                            dtl.CAMPAIGN_DETAILS?.let{ campaignDetailsArrayList ->

                                for ((i, obj) in campaignDetailsArrayList.withIndex()) {

                                    // Inflated with attachToRoot false so the row can be filled
                                    // before it is added; each call appends rows to campaignData,
                                    // and nothing here removes earlier rows.
                                    val image = layoutInflater.inflate(R.layout.campaign_data_layout, requireView().findViewById(R.id.campaignData), false) as LinearLayout

                                    image.findViewById<TextView>(R.id.campaignTagTxtID).text = obj.campaign_id
                                    image.findViewById<TextView>(R.id.campaignTagCodeTxt).text = obj.source_code
                                    image.findViewById<TextView>(R.id.campaignTagTxt).text = obj.campaign_name


                                    requireView().findViewById<LinearLayout>(R.id.campaignData).addView(image)
                                }

                            }

                            requireView().findViewById<TextView>(R.id.tvName).text = dtl.ACC_NAME_s
                            requireView().findViewById<TextView>(R.id.tvContactnumber).text = dtl.ACC_MAIN_PH_NUM_s
                            requireView().findViewById<TextView>(R.id.tv_llcategory_pl).text =dtl.STAGE_NAME_s

                            val financier = requireView().findViewById<TextView>(R.id.activeDSA)
                            // Only null falls back to NA here; an empty financier name is shown as
                            // empty, whereas setupHeader also treats empty as missing and tries
                            // referral_account_name.
                            financier.text = when {
                                dtl.FINANCIER_NAME_s != null -> dtl.FINANCIER_NAME_s
                                else -> resources.getString(R.string.NA)
                            }

                            // A null channel type leaves the view's previous text in place.
                            dtl.CHANNEL_TYPE_CD_s?.let { requireView().findViewById<TextView>(R.id.tvChannelType).text = it }

                            // A null stage name leaves tvGivenDate unchanged. Otherwise the stage
                            // name picks which milestone date is shown, tested in order, so a name
                            // containing both "Green" and "Pink" takes the Green date.
                            dtl.STAGE_NAME_s?.let {
                                val stageNameTxt = requireView().findViewById<TextView>(R.id.tvGivenDate)

                                // Green, Pink and Yellow are substring tests. A missing date for
                                // the chosen stage shows NA rather than falling through to another
                                // branch.
                                if (it.contains("Green")){
                                    stageNameTxt.text = dtl.X_STAGE1_DT_dt?.let { dtl -> CallHelper.formatDate(dtl,"dd/MM/yyyy") } ?: resources.getString(R.string.NA)

                                }else if (it.contains("Pink")){
                                    stageNameTxt.text = dtl.C1_dt?.let { dtl -> CallHelper.formatDate(dtl,"dd/MM/yyyy") } ?: resources.getString(R.string.NA)

                                }else if (it.contains("Yellow")){
                                    stageNameTxt.text = dtl.C2_dt?.let { dtl -> CallHelper.formatDate(dtl,"dd/MM/yyyy") } ?: resources.getString(R.string.NA)

                                }else if (it == "04 Vehicle Allotted" || it == "05 Invoice Printed"){
                                    // "04 Vehicle Allotted" and "05 Invoice Printed" must match
                                    // exactly and share the Yellow stage's C2 date.
                                    stageNameTxt.text = dtl.C2_dt?.let { dtl -> CallHelper.formatDate(dtl,"dd/MM/yyyy") } ?: resources.getString(R.string.NA)

                                }else if (it.contains("06 Sale Closed")){
                                    // Substring test, so a longer stage name containing "06 Sale
                                    // Closed" still shows the C3 date; setupHeader requires an
                                    // exact match for this stage.
                                    stageNameTxt.text = dtl.C3_dt?.let { dtl -> CallHelper.formatDate(dtl,"dd/MM/yyyy") } ?: resources.getString(R.string.NA)

                                }else if (it.contains("07 Closed Lost")){
                                    // Substring test as well; setupHeader compares "07 Closed
                                    // Lost" exactly.
                                    stageNameTxt.text = dtl.SALE_CLOSE_dt?.let { dtl -> CallHelper.formatDate(dtl,"dd/MM/yyyy") } ?: resources.getString(R.string.NA)

                                }else {
                                    // Any stage name matching none of the tests above shows NA.
                                    stageNameTxt.text = resources.getString(R.string.NA)
                                }

                            }


                            // Only the first vehicle entry is shown. An empty list shows none.
                            dtl.EVH_VEH_DETAILS?.takeIf { it.isNotEmpty() }?.let{ evhVehDetailArrayList ->

                                requireView().findViewById<TextView>(R.id.txt_veh_make).text = evhVehDetailArrayList[0].vehicle_make
                                requireView().findViewById<TextView>(R.id.txt_veh_model).text = evhVehDetailArrayList[0].vehicle_model
                                requireView().findViewById<TextView>(R.id.txt_veh_reg_no).text = evhVehDetailArrayList[0].registration_num
                                requireView().findViewById<TextView>(R.id.txt_veh_source_opp).text = evhVehDetailArrayList[0].sourcing_opty_id
                                requireView().findViewById<TextView>(R.id.txt_veh_stage).text = evhVehDetailArrayList[0].sourcing_opty_stage

                            }

                            // The parking row is shown only for a non-empty flag; null or empty
                            // hides it.
                            if(!dtl.PARKING_FLAG_s.isNullOrEmpty()){
                                requireView().findViewById<LinearLayout>(R.id.parkSaleLL).visibility = View.VISIBLE
                                val parkingTxt = requireView().findViewById<TextView>(R.id.txt_prd_parksale)

                                val txt = when {
                                    // Case-insensitive, so "YES" or "yes" shows the localized yes;
                                    // any other non-empty value, such as "N", shows no.
                                    dtl.PARKING_FLAG_s.equals("Yes",true) -> resources.getString(R.string.yes)
                                    else -> resources.getString(R.string.no)
                                }

                                parkingTxt.text = txt
                            } else {
                                requireView().findViewById<LinearLayout>(R.id.parkSaleLL).visibility = View.GONE
                            }

                            // Null shows NA; a non-null value goes through formatDate with the
                            // day/month/year pattern.
                            requireView().findViewById<TextView>(R.id.tvPurchased).text = if (dtl.PURCHASED_BY_dt != null) CallHelper.formatDate(dtl.PURCHASED_BY_dt,"dd/MM/yyyy") else resources.getString(R.string.NA)

                            requireView().findViewById<TextView>(R.id.tvLeadClassification).text = dtl.LEAD_CLASSIFICATION_s?: resources.getString(R.string.NA)

                            // A null category leaves both the label and the icon as they were.
                            // Matching compares against each LeadCategory display name; the label
                            // texts set below are fixed strings, not those display names.
                            dtl.LEAD_CATEGORY_s?.let { st ->

                                val leadCategoryTxt = requireView().findViewById<TextView>(R.id.tvLeadCategory)

                                when {
                                    st == LeadCategory.HOT.displayName() -> {
                                        leadCategoryTxt?.text = "Hot"

                                        activity?.let {
                                            requireView().findViewById<ImageView>(R.id.leadCategoryImage).setImageDrawable(ResourceUtils.getDrawable(it.resources, R.drawable.ic_hot_icon,null))
                                        }
                                    }
                                    st == LeadCategory.WARM.displayName() -> {
                                        leadCategoryTxt?.text = "WARM"

                                        activity?.let {
                                            requireView().findViewById<ImageView>(R.id.leadCategoryImage).setImageDrawable(ResourceUtils.getDrawable(it.resources, R.drawable.warm_icon,null))
                                        }
                                    }
                                    st == LeadCategory.COLD.displayName() -> {
                                        leadCategoryTxt?.text = "COLD"

                                        activity?.let {
                                            requireView().findViewById<ImageView>(R.id.leadCategoryImage).setImageDrawable(ResourceUtils.getDrawable(it.resources,R.drawable.cold_icon,null))
                                        }
                                    }
                                    else -> {
                                        // An unrecognised category shows "-" and leaves the icon
                                        // unchanged.
                                        requireView().findViewById<TextView?>(R.id.tvLeadCategory)?.text = "-"
                                    }
                                }
                            }


                        }
                        else {

                            // Only these seven fields are reset; the name, stage, financier,
                            // campaign and lead-category views keep whatever setupHeader set.
                            requireView().findViewById<TextView>(R.id.txt_veh_make).text = resources.getString(R.string.NA)
                            requireView().findViewById<TextView>(R.id.txt_veh_model).text = resources.getString(R.string.NA)
                            requireView().findViewById<TextView>(R.id.txt_veh_reg_no).text = resources.getString(R.string.NA)
                            requireView().findViewById<TextView>(R.id.txt_veh_source_opp).text = resources.getString(R.string.NA)
                            requireView().findViewById<TextView>(R.id.txt_veh_stage).text = resources.getString(R.string.NA)
                            requireView().findViewById<TextView>(R.id.tvPurchased).text = resources.getString(R.string.NA)

                            requireView().findViewById<TextView>(R.id.tvLeadClassification).text = resources.getString(R.string.NA)

                        }

                    } else {
                        // Same reset as the empty-list case, applied to any non-200 response.
                        requireView().findViewById<TextView>(R.id.txt_veh_make).text = resources.getString(R.string.NA)
                        requireView().findViewById<TextView>(R.id.txt_veh_model).text = resources.getString(R.string.NA)
                        requireView().findViewById<TextView>(R.id.txt_veh_reg_no).text = resources.getString(R.string.NA)
                        requireView().findViewById<TextView>(R.id.txt_veh_source_opp).text = resources.getString(R.string.NA)
                        requireView().findViewById<TextView>(R.id.txt_veh_stage).text = resources.getString(R.string.NA)
                        requireView().findViewById<TextView>(R.id.tvPurchased).text = resources.getString(R.string.NA)

                        requireView().findViewById<TextView>(R.id.tvLeadClassification).text = resources.getString(R.string.NA)

                    }

                } catch (e: Exception) {
                }
            }
        })
    }

    /**
     * For both detail types a true waybeo_flag sends the number through sendWaybeoRequest and a
     * false one calls it through CallHelper.call. Any other detail type, or a null detail, does
     * nothing.
     */
    override fun onCallClicked() {

        when (detail) {
            is Detail -> {

                if ((detail as Detail).waybeo_flag) {
                    val cont = activity ?: return
                    // This branch checks connectivity before sending and shows an alert instead
                    // when offline.
                    if (!NetworkUtils.isNetworkAvailable(cont)) {
                        AppUtils.showAlertMessage(cont, cont.getString(R.string.action_check_network))
                        return
                    }
                    // Argument mapping for this type: OPTY_ID_s goes in as resultName,
                    // OPTY_CREATED_dt as name, STG_NAME_s as caseType, LOB_NAME_s as division;
                    // description and caseOriginType are sent empty.
                    sendWaybeoRequest((detail as Detail).CELL_PH_NUM_s, (detail as Detail).OPTY_ID_s, (detail as Detail).OPTY_CREATED_dt,"",(detail as Detail).STG_NAME_s,"",(detail as Detail).LOB_NAME_s)
                } else {
                    val cont = activity ?: return
                    CallHelper.call(cont, (detail as Detail).CELL_PH_NUM_s)

                }
            }
            is com.peldera.pvleadmanagement.data.api.searchmodel.Detail -> {
                if ((detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).waybeo_flag) {
                    // Mapping for this type: ROW_ID as resultName, CREATED_dt as name,
                    // CHANNEL_TYPE_CD_s as description, STAGE_NAME_s as caseType, PPL_NAME_s as
                    // caseOriginType, LOB_NAME_s as division.
                    sendWaybeoRequest((detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).PR_CONTACT_CELL_PH_NUM_s, (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).ROW_ID, (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).CREATED_dt,(detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).CHANNEL_TYPE_CD_s,(detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).STAGE_NAME_s,(detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).PPL_NAME_s,(detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).LOB_NAME_s)
                } else {
                    // A null contact number ends the tap without any message.
                    val mobNo = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).PR_CONTACT_CELL_PH_NUM_s ?: return
                    val cont = activity ?: return
                    CallHelper.call(cont, mobNo)
                }
            }
        }
    }

    /**
     * Sends the customer number together with the logged-in employee's data. On success it dials
     * the number the response returns, not custNumber; on failure it shows an alert that carries
     * custNumber.
     */
    private fun sendWaybeoRequest(custNumber: String?, resultName: String?, name: String?, description: String?, caseType: String?, caseOriginType: String?, division: String?) {
        progressDialog?.show()
        // May be null; every employee field below then becomes null through the safe calls.
        val e = AppDatabase.getInstance().getEmployeeData()

        // Positional: the customer number comes first, then employee fields interleaved with the
        // caller's arguments; the ninth slot is always an empty string.
        val request = WaybeoRequest(
            custNumber,
            e?.postn_pr_emp_cell_ph_num_s,
            e?.emp_row_id,
            e?.dealer_code,
            resultName,
            e?.user_login_s,
            e?.division_id,
            name,
            "",
            description,
            caseType,
            e?.dsm_name,
            caseOriginType,
            division
            )
        // The callback is untyped, so both branches cast: a failure payload that is not an
        // ApiError, or a success payload that is not a WaybeoResponse, throws a
        // ClassCastException.
        WaybeoApi().sendRequest(request, object : ApiCallback<Any?, Any?> {
            override fun onFailure(failureData: Any?) {
                handleFailure(failureData as ApiError)
            }

            override fun onSuccess(responseData: Any?) {
                handleSuccess(responseData as WaybeoResponse)
            }

            fun handleFailure(failureData: ApiError) {
                // A null or non-numeric error_code falls to the else branch.
                when (failureData.error_code?.toInt()) {
                    // Error 803 shows the server's own message; every other code shows the
                    // standard message and is first reported to AnalyticsTracker with the employee
                    // login, resultName, code and message.
                    803 -> {
                        context?.let { cont ->
                            AppUtils.showOkAlert(cont, failureData.msg, custNumber)
                        }
                    }
                    else -> {
                        // Without an attached context, neither the tracking call nor the alert
                        // happens.
                        context?.let { cont ->
                            AnalyticsTracker.trackWaybeoApiFailure(cont,AppDatabase.getInstance().getEmployeeData()?.user_login_s,resultName,failureData.error_code,failureData.msg)
                            val msg = getString(R.string.std_error_msg_waybeo)
                            AppUtils.showOkAlert(cont, msg, custNumber)
                        }
                    }
                }
                progressDialog?.dismiss()

            }

            fun handleSuccess(responseData: WaybeoResponse) {
                // The number to dial comes from the response; the fragment must still have a
                // context or the dial is skipped.
                val mobile = responseData.number
                progressDialog?.dismiss()
                val cont = context ?: return
                CallHelper.dial(cont, mobile)
            }


        })
    }

    /**
     * Returns the same instance the fragment attaches to in onViewCreated.
     */
    override fun createBindingData(): OpportunityViewModel {
        return viewModel
    }

    /**
     * Fills the contact views from the first search result only.
     */
    private fun bindContactDetails(responseData: SearchConatactResponse) {

        try {
            if (!responseData.result.isEmpty()) {
                requireView().findViewById<TextView>(R.id.tvUserAddr)?.text = responseData.result[0].first_name
                // Replaces the call button's text with the contact's mobile number, next to the
                // icon chosen in onViewCreated.
                requireView().findViewById<TextView>(R.id.btnIdCall)?.text = responseData.result[0].mobile_number
                requireView().findViewById<TextView>(R.id.tvAddr)?.text = responseData.result[0].address.city
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Called from loadActivities with the actions of the chosen "Done" entry. Tablets get a
     * two-column grid, other devices a single-column list.
     */
    private fun setupActivityList(actionlist: ArrayList<*>?) {
        val act = activity
        if (act != null) {
            if (AppUtils.isTablet(act)) {
                layoutManager = GridLayoutManager(act, 2)
            } else {
                layoutManager = LinearLayoutManager(act)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rvList).apply {

            // Assigned even when no activity was attached, in which case the field is still null
            // or holds an earlier manager.
            layoutManager = this@OptyDetailFragment.layoutManager
            // Fixed size is set because adapter changes are not meant to alter the list's own
            // dimensions.
            setHasFixedSize(true)

        }
        // A null list hides the activity title and sets no adapter. An empty list also hides the
        // title, but an empty adapter is still installed.
        if (actionlist != null) {
            requireView().findViewById<RecyclerView>(R.id.rvList).adapter =
                activity?.let { context ->
                    if (actionlist.size==0)
                        requireView().findViewById<LinearLayout>(R.id.ActivityTitle)?.visibility = View.GONE
                    // The actions are cast unchecked to strings; without an attached activity the
                    // let yields null and the list gets no adapter.
                    ActionsAdapter(
                        context,
                        actionlist as ArrayList<String>,
                        true
                    )
                }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ActivityTitle).visibility = View.GONE
        }
    }

    /**
     * Builds a contact search by primary contact id, with the four other fields empty, and hands
     * it to the view model; results arrive later in onContactSearched.
     */
    private fun searchContact(pr_con_id_s: String) {

        val request = SearchContactRequest(pr_con_id_s, "", "", "", "")
        viewModel.searchContact(request)
    }

    /**
     * Fills the header synchronously. For a searchmodel Detail every section comes from the passed
     * object; for a search_activity Detail only name, mobile, id and LOB are set here, and
     * fetchOptyDetails fills the rest.
     */
    private fun setupHeader() {

        when (detail) {
            is com.peldera.pvleadmanagement.data.api.searchmodel.Detail -> {

                requireView().findViewById<TextView?>(R.id.tvListName)?.text = "Name : " + (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).PR_CONTACT_FST_NAME_s + " " + (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).PR_CONTACT_LAST_NAME_s
                requireView().findViewById<TextView?>(R.id.tvListMobile)?.text = "Mobile No : " + (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).PR_CONTACT_CELL_PH_NUM_s

                // "Transaction In Progress" replaces the id with an animated loading image and
                // shows the activity loader; any other status shows ROW_ID and hides both.
                if ((detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).status == "Transaction In Progress"){
                    // These three lookups use !!, so the layout must contain tvId, imgOptyStatus
                    // and activityLoader in this state; the else branch tolerates them being
                    // absent.
                    requireView().findViewById<TextView?>(R.id.tvId)!!.visibility = View.GONE
                    requireView().findViewById<ImageView?>(R.id.imgOptyStatus)!!.visibility = View.VISIBLE
                    requireView().findViewById<LinearLayout>(R.id.activityLoader)!!.visibility = View.VISIBLE

                    // A raw resource loaded through Glide so the animation plays.
                    val gif = R.raw.loading_dots
                    Glide.with(requireContext()).load(gif).into(requireView().findViewById<ImageView>(R.id.imgOptyStatus)!!)
                }else{
                    requireView().findViewById<TextView?>(R.id.tvId)?.visibility = View.VISIBLE
                    requireView().findViewById<ImageView?>(R.id.imgOptyStatus)?.visibility = View.GONE
                    requireView().findViewById<LinearLayout?>(R.id.activityLoader)?.visibility = View.GONE

                    requireView().findViewById<TextView?>(R.id.tvId)?.text = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).ROW_ID

                }

                val actidtyAcctName = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).ACC_NAME_s

                // Null or empty names show NA; the same rule applies to the phone number below.
                requireView().findViewById<TextView?>(R.id.tvName)?.text = if (!actidtyAcctName.isNullOrEmpty()) actidtyAcctName else resources.getString(R.string.NA)

                val tvContactnumber = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).ACC_MAIN_PH_NUM_s

                requireView().findViewById<TextView?>(R.id.tvContactnumber)?.text = if (!tvContactnumber.isNullOrEmpty()) tvContactnumber else resources.getString(R.string.NA)

                requireView().findViewById<TextView?>(R.id.tv_llcategory_pl)?.text = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).STAGE_NAME_s

                val financier = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).FINANCIER_NAME_s

                // Order of preference: financier name, then referral account name, then NA; each
                // is skipped when null or empty.
                requireView().findViewById<TextView>(R.id.activeDSA).text = when {
                    !financier.isNullOrEmpty() -> financier
                    !(detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).referral_account_name.isNullOrEmpty() -> (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).referral_account_name
                    else -> resources.getString(R.string.NA)
                }

                val parkingTag = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).PARKING_FLAG_s
                // Same visibility rule as in fetchOptyDetails, but with fixed English texts
                // instead of string resources.
                if(!parkingTag.isNullOrEmpty()){
                    requireView().findViewById<LinearLayout?>(R.id.parkSaleLL)?.visibility = View.VISIBLE
                    val parkingTxt = when {
                        // Case-insensitive, so "yes" shows "Yes" and any other non-empty value
                        // shows "No".
                        parkingTag.equals("Yes",true) -> "Yes"
                        else -> "No"
                    }
                    requireView().findViewById<TextView>(R.id.txt_prd_parksale).text = parkingTxt
                }else {
                    requireView().findViewById<LinearLayout>(R.id.parkSaleLL).visibility = View.GONE
                }

                (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).LEAD_CATEGORY_s?.let { st ->

                    val leadCategoryTxt = requireView().findViewById<TextView>(R.id.tvLeadCategory)

                    // Same mapping as fetchOptyDetails: a matching display name sets a fixed label
                    // and icon; a null category changes nothing.
                    when {
                        st == LeadCategory.HOT.displayName() -> {
                            leadCategoryTxt?.text = "Hot"

                            activity?.let {
                                requireView().findViewById<ImageView>(R.id.leadCategoryImage)?.setImageDrawable(ResourceUtils.getDrawable(it.resources, R.drawable.ic_hot_icon,null))
                            }
                        }
                        st == LeadCategory.WARM.displayName() -> {
                            leadCategoryTxt?.text = "WARM"

                            activity?.let {
                                requireView().findViewById<ImageView>(R.id.leadCategoryImage)?.setImageDrawable(ResourceUtils.getDrawable(it.resources, R.drawable.warm_icon,null))
                            }
                        }
                        st == LeadCategory.COLD.displayName() -> {
                            leadCategoryTxt?.text = "COLD"

                            activity?.let {
                                requireView().findViewById<ImageView>(R.id.leadCategoryImage)?.setImageDrawable(ResourceUtils.getDrawable(it.resources,R.drawable.cold_icon,null))
                            }
                        }
                        else -> {
                            // An unknown category shows "-" and keeps the current icon.
                            requireView().findViewById<TextView?>(R.id.tvLeadCategory)?.text = "-"
                        }
                    }
                }

                (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).CAMPAIGN_DETAILS?.let{ campaignDetailsArrayList ->

                    for ((i, obj) in campaignDetailsArrayList.withIndex()) {

                        // Rows are appended to campaignData and nothing removes earlier ones; a
                        // null campaign list adds none.
                        val image = layoutInflater.inflate(R.layout.campaign_data_layout, requireView().findViewById(R.id.campaignData), false) as LinearLayout

                        image.findViewById<TextView>(R.id.campaignTagTxtID).text = obj.campaign_id
                        image.findViewById<TextView>(R.id.campaignTagCodeTxt).text = obj.source_code
                        image.findViewById<TextView>(R.id.campaignTagTxt).text = obj.campaign_name


                        requireView().findViewById<LinearLayout>(R.id.campaignData).addView(image)
                    }

                }

                (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).CHANNEL_TYPE_CD_s?.let { requireView().findViewById<TextView>(R.id.tvChannelType).text = it }

                (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).STAGE_NAME_s?.let {

                    val stageNameTxt = requireView().findViewById<TextView>(R.id.tvGivenDate)

                    // Tests run in order, and a missing date for the chosen stage shows NA.
                    if (it.contains("Green")){
                        stageNameTxt.text = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).X_STAGE1_DT_dt?.let { dtl -> CallHelper.formatDate(dtl,"dd/MM/yyyy") } ?: resources.getString(R.string.NA)

                    }else if (it.contains("Pink")){
                        stageNameTxt.text = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).C1_dt?.let { dtl -> CallHelper.formatDate(dtl,"dd/MM/yyyy") } ?: resources.getString(R.string.NA)

                    }else if (it.contains("Yellow") || it == "04 Vehicle Allotted" || it == "05 Invoice Printed"){
                        // Yellow is a substring test, while the 04 and 05 names must match
                        // exactly; all three show the C2 date.
                        stageNameTxt.text = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).C2_dt?.let { dtl -> CallHelper.formatDate(dtl,"dd/MM/yyyy") } ?: resources.getString(R.string.NA)

                    }else if (it == "06 Sale Closed"){
                        // Exact match here, so "06 Sale Closed" with any extra text falls to NA,
                        // whereas fetchOptyDetails accepts it as a substring.
                        stageNameTxt.text = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).C3_dt?.let { dtl -> CallHelper.formatDate(dtl,"dd/MM/yyyy") } ?: resources.getString(R.string.NA)

                    }else if (it == "07 Closed Lost"){
                        // Also exact; a longer name containing "07 Closed Lost" shows NA here.
                        stageNameTxt.text = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).SALE_CLOSE_dt?.let { dtl -> CallHelper.formatDate(dtl,"dd/MM/yyyy") } ?: resources.getString(R.string.NA)

                    }else {
                        stageNameTxt.text = resources.getString(R.string.NA)

                    }

                }

                // For this type, LOB comes from PL_NAME_s. The vehicle block below sets
                // txt_prd_category, a field fetchOptyDetails does not fill.
                requireView().findViewById<TextView>(R.id.tvLob).text = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).PL_NAME_s

                (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).EVH_VEH_DETAILS?.takeIf { it.isNotEmpty() }?.let{ evhVehDetailArrayList ->

                    requireView().findViewById<TextView>(R.id.txt_prd_category).text = evhVehDetailArrayList[0].ex_veh_category
                    requireView().findViewById<TextView>(R.id.txt_veh_make).text = evhVehDetailArrayList[0].vehicle_make
                    requireView().findViewById<TextView>(R.id.txt_veh_model).text = evhVehDetailArrayList[0].vehicle_model
                    requireView().findViewById<TextView>(R.id.txt_veh_reg_no).text = evhVehDetailArrayList[0].registration_num
                    requireView().findViewById<TextView>(R.id.txt_veh_source_opp).text = evhVehDetailArrayList[0].sourcing_opty_id
                    requireView().findViewById<TextView>(R.id.txt_veh_stage).text = evhVehDetailArrayList[0].sourcing_opty_stage

                }

                // A null date shows NA; otherwise it is formatted as day/month/year.
                val purchasedBy = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).PURCHASED_BY_dt

                requireView().findViewById<TextView>(R.id.tvPurchased).text = if (purchasedBy != null) CallHelper.formatDate(purchasedBy,"dd/MM/yyyy") else resources.getString(R.string.NA)

                requireView().findViewById<TextView>(R.id.tvLeadClassification).text = (detail as com.peldera.pvleadmanagement.data.api.searchmodel.Detail).LEAD_CLASSIFICATION_s?: resources.getString(R.string.NA)

            }
            is Detail -> {
                // Unlike the other type, this label ends in "Mobile No. : " with a period.
                requireView().findViewById<TextView?>(R.id.tvListName)?.text = "Name : " + (detail as Detail).FST_NAME_s + " " + (detail as Detail).LAST_NAME_s
                requireView().findViewById<TextView?>(R.id.tvListMobile)?.text = "Mobile No. : " + (detail as Detail).CELL_PH_NUM_s
                requireView().findViewById<TextView?>(R.id.tvId)?.text = (detail as Detail).OPTY_ID_s
                // After these four fields, fetchOptyDetails is started with OPTY_ID_s to load
                // everything else for this type.
                requireView().findViewById<TextView?>(R.id.tvLob)?.text = (detail as Detail).PLNAME_s
                (detail as Detail).let { fetchOptyDetails(it.OPTY_ID_s) }
            }
        }
    }

    companion object {
        /**
         * The only shown way to build this fragment with its opportunity. The detail is stored as
         * a Serializable under "param1", the key that onCreate reads back.
         */
        fun newInstance(detail: BaseDetail): OptyDetailFragment {
            val fragment = OptyDetailFragment()
            val args = Bundle()
            args.putSerializable("param1", detail)
            fragment.arguments = args
            return fragment
        }

    }
}
