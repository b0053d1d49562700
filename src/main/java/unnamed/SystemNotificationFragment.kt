/*
 * Shows a paged, searchable list of system notifications and, when one is tapped, opens a screen
 * chosen by its message type. The fragment owns the views and hands network work to the presenter
 * it attaches in onViewCreated. Results come back through the SystemNotificationView callbacks,
 * which hide the progress bars and fill or update the adapter. A tap records the item and its
 * position, asks the presenter to mark it read, and then either starts an activity or, for "edd"
 * items, requests delivery data and shows it in a full-screen dialog. Paging is driven by the
 * inner scroll listener, which reads the isLoading and totalCount state shared with the fragment.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TableRow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.notification.NotificationReadRequest
import com.peldera.pvleadmanagement.data.api.notification.NotificationRequest
import com.peldera.pvleadmanagement.data.api.notification.SearchNotificationRequest
import com.peldera.pvleadmanagement.data.api.notification.SysNotificationData
import com.peldera.pvleadmanagement.data.api.notification.SystemNotificationResponse
import com.peldera.pvleadmanagement.data.api.redd.CheckEddRequest
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse
import com.peldera.pvleadmanagement.data.api.redd.Latest
import com.peldera.pvleadmanagement.data.api.redd.Previous
import com.peldera.pvleadmanagement.data.api.redd.PurchaseOrder
import com.peldera.pvleadmanagement.ui.live_green_form.LiveGreenFormActivity
import com.peldera.pvleadmanagement.ui.notification.systemNotification.SHSystemNotificationDetailsActivity
import com.peldera.pvleadmanagement.ui.notification.systemNotification.SystemNotificationDetailsActivity
import com.peldera.pvleadmanagement.ui.opportunity.ManageOpportunityActivity

class SystemNotificationFragment : BaseFragment<LayoutBinding, SystemNotificationPresenter>(), SystemNotificationView {
    /**
     * Stays null until setupRecyclerView runs, and stays null if no activity is attached then;
     * every use goes through a safe call, except the two `!!` reads of its size in paging.
     */
    private var adapter: NotificationAdapter? = null
    /**
     * Created fresh by loadFirstPage and reused by loadNextPage, which changes only its offset, so
     * loadFirstPage must run before any next-page load.
     */
    var notificationRequest: NotificationRequest? = null
    /**
     * Set true by PaginationListener just before a page request and reset to false when a list
     * result arrives; the scroll listener reads it through isLoading().
     */
    private var isLoading = false
    private var isLastPage = false
    /**
     * Total reported by the server. The paging check compares the adapter size against it, so it
     * must be refreshed from every non-empty response.
     */
    private var totalCount: Int = 0
    var searchRequest: SearchNotificationRequest? = null
    /**
     * The item from the latest tap. onReadSuccess, the EDD dialog and onManageOpportunityClicked
     * all read it later, so it must be set before those run.
     */
    private var selectedNotification: SysNotificationData? = null
    var listener: InteractionListener? = null
    /**
     * Sales stage of the latest tapped item. showEddDialog matches it against fixed stage strings
     * to choose which dialog sections to show.
     */
    private var salesStage: String? = ""
    /**
     * -1 means no item has been tapped yet; onReadSuccess does nothing while it is negative.
     */
    private var selectedPosition: Int = -1

    /**
     * One presenter per fragment instance, also returned by getViewModel so the base class and the
     * fragment share the same object.
     */
    val presenter: SystemNotificationPresenter = SystemNotificationPresenter()

    // Views found in the fragment's layout, kept until the view is destroyed
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Fails fast when the host activity does not implement InteractionListener, so the dialog
     * close callback always has a receiver while attached.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context !is InteractionListener) {
            throw RuntimeException(context.toString() + " must implement OnFragmentInteractionListener")
        } else {
            listener = context
        }
    }

    override fun getBindingVariable(): Int = 60

    override fun getLayoutId(): Int = R.layout.fragment_system_notifications

    override fun getViewModel(): SystemNotificationPresenter = presenter

    /**
     * Checks the cache first, then the current fragment view. Only views that are found get
     * stored, so an id that is missing is looked up again on each call. Returns null before the
     * view exists or after it is destroyed, which is why most callers cast with `as X?` and use
     * safe calls.
     */
    fun findCachedViewById(id: Int): View? {
        var found: View? = viewCache[id]
        if (found == null) {
            found = view?.findViewById(id) ?: return null
            viewCache[id] = found
        }
        return found
    }

    /**
     * Order matters: the presenter gets its view before any request is sent, and the adapter
     * exists before loadFirstPage so that results have somewhere to go.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        presenter.attachView(this)
        setupListeners()
        setupRecyclerView()
        loadFirstPage()
    }

    /**
     * The clear icon starts hidden and becomes visible on the first text change. The search icon
     * runs the search; the clear icon resets the list.
     */
    fun setupListeners() {
        (findCachedViewById(R.id.clearImageView) as ImageView?)?.setVisibility(View.GONE)
        (findCachedViewById(R.id.imageView) as ImageView?)?.setOnClickListener(View.OnClickListener { view: View? -> this.onSearchClicked(view!!) })
        (findCachedViewById(R.id.editText) as EditText?)?.addTextChangedListener(object : TextWatcher {
            public override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            // Any edit, including one that empties the field, shows the clear icon; nothing here
            // hides it again.
            public override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                val imageView: ImageView =
                    findCachedViewById(R.id.clearImageView) as ImageView? ?: return
                imageView.setVisibility(View.VISIBLE)
            }

            public override fun afterTextChanged(editable: Editable?) {
            }
        })
        (findCachedViewById(R.id.clearImageView) as ImageView).setOnClickListener(View.OnClickListener { view: View? -> this.onClearClicked(view!!) })
    }

    /**
     * Hides the keyboard first, then lets the presenter validate the text. Invalid text only
     * produces a toast and sends no request.
     */
    private fun onSearchClicked(view: View) {
        AppUtils.instance.hideKeyboard(activity)
        val text: String = (findCachedViewById(R.id.editText) as EditText?)?.getText().toString()
        if (presenter.isSearchTextInvalid(text)) {
            AppUtils.instance.showToast(activity, getString(R.string.valid_search_text))
            return
        }
        // A new request is built on every search, always starting at offset 0 with size 100, so a
        // search never continues from an earlier result.
        searchRequest = SearchNotificationRequest()
        searchRequest?.offset = 0
        searchRequest?.size = 100
        searchRequest?.app_name = "com.peldera.pvnotifyportal"
        searchRequest?.search_text = (findCachedViewById(R.id.editText) as EditText?)?.getText().toString()
        presenter.searchNotifications(searchRequest!!)
    }

    /**
     * Empties the field, drops the current items and reloads the first unfiltered page, so the
     * list leaves search results behind.
     */
    private fun onClearClicked(view: View) {
        (findCachedViewById(R.id.editText) as EditText).setText("")
        adapter?.clear()
        loadFirstPage()
        (findCachedViewById(R.id.secondaryLabel) as TextView?)?.setVisibility(View.GONE)
        (findCachedViewById(R.id.clearImageView) as ImageView?)?.setVisibility(View.VISIBLE)
    }

    /**
     * Builds a vertical list, gives the adapter a click handler, and attaches PaginationListener
     * with the same layout manager so scroll position can trigger next-page loads.
     */
    fun setupRecyclerView() {
        var manager: LinearLayoutManager = LinearLayoutManager(activity)
        manager.setOrientation(RecyclerView.VERTICAL)
        (findCachedViewById(R.id.recyclerView) as RecyclerView).setLayoutManager(manager)
        adapter = activity?.let {
            NotificationAdapter(it, object : NotificationAdapter.OnItemClickListener {
                // Saves the stage, position and item before anything else, because the
                // asynchronous callbacks that follow read these fields instead of taking
                // parameters.
                public override fun onItemClick(position: Int, sysNotificationData: SysNotificationData) {
                    salesStage = sysNotificationData.sales_stage
                    selectedPosition = position
                    selectedNotification = adapter?.getItem(position)
                    // The read request takes a list of ids as strings; here it holds exactly one,
                    // the tapped item's id.
                    val arrayList: ArrayList<String> = ArrayList<String>()
                    arrayList.add(adapter?.getItem(position)?.id.toString())

                    var notificationReadRequest: NotificationReadRequest = NotificationReadRequest()
                    notificationReadRequest.app_name = "com.peldera.pvnotifyportal"
                    notificationReadRequest.notification_id = arrayList
                    // The read request is sent for every tap, whatever the message type, and
                    // before any navigation; its result arrives in onReadSuccess.
                    presenter.markNotificationAsRead(notificationReadRequest)

                    // Dispatch on exact, case-sensitive msg_type values. "edd" stays on this
                    // screen and waits for onCheckEddLoaded. "showroom_hostess",
                    // "leadscoring_notification" and "Reminder" each open their own activity. Any
                    // other value, including null, opens the generic details screen.
                    if (sysNotificationData.msg_type == "edd") {
                        val checkEddRequest: CheckEddRequest =
                            CheckEddRequest(sysNotificationData.opty_id, sysNotificationData.uq_id)
                        presenter.checkEdd(checkEddRequest)
                   }             else if(sysNotificationData.msg_type == "showroom_hostess"){
                        // The whole notification is passed under "param1" for the details screen
                        // to read.
                        var intent = Intent(activity, SHSystemNotificationDetailsActivity::class.java)
                        intent.putExtra(
                            "param1",
                            adapter?.getItem(position)
                        )
                        startActivity(intent)
                    } else if (sysNotificationData.msg_type == "leadscoring_notification") {
                        // Besides the item, this passes a fixed title and the item's
                        // lead_category.
                        var intent = Intent(activity, LiveGreenFormActivity::class.java)
                        intent.putExtra(
                            "title",
                            getString(R.string.live_green_form)
                        )
                        intent.putExtra(
                            "param1",
                            adapter?.getItem(position)
                        )
                        intent.putExtra(
                            "lead_category",
                            selectedNotification?.lead_category
                        )
                        startActivity(intent)
                    } else if(sysNotificationData.msg_type=="Reminder"){
                        var intent = Intent(activity, ManageOpportunityActivity::class.java)
                        intent.putExtra(
                            "title",
                            getString(R.string.my_opty)
                        )
                        intent.putExtra(
                            "OptyId",
                            selectedNotification?.opty_id
                        )
                        intent.putExtra(
                            "Todo_s",
                            selectedNotification?.msg_type
                        )
                        startActivity(intent)
                    }
                    else {
                        // Fallback for every message type not matched above.
                        var intent = Intent(activity, SystemNotificationDetailsActivity::class.java)
                        intent.putExtra(
                            "param1",
                            adapter?.getItem(position)
                        )
                        startActivity(intent)
                    }
                }
            })
        }
        (findCachedViewById(R.id.recyclerView) as RecyclerView).setAdapter(this.adapter)
        (findCachedViewById(R.id.recyclerView) as RecyclerView).addOnScrollListener(
            PaginationListener(
                manager
            )
        )
    }

    /**
     * Does nothing while detached. When offline, it only hides the main progress bar and shows a
     * toast. Otherwise it replaces notificationRequest with one at offset 0, so paging restarts
     * from the top. The adapter is not cleared here; onSystemNotificationsLoaded clears it before
     * adding.
     */
    fun loadFirstPage() {
        val hostActivity = activity
        if (hostActivity != null) {
            if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                (findCachedViewById(R.id.progressBar) as ProgressBar?)?.setVisibility(View.VISIBLE)
                notificationRequest = NotificationRequest()
                notificationRequest?.app_name = "com.peldera.pvleadmanagement"
                notificationRequest?.offset = 0
                presenter.fetchNotifications(notificationRequest!!)
                return
            }
            (findCachedViewById(R.id.progressBar) as ProgressBar?)?.setVisibility(View.GONE)
            AppUtils.instance.showToast(
                hostActivity,
                getString(R.string.action_check_network)
            )
        }
    }

    /**
     * Swaps the full-screen progress bar for the smaller one used during paging. The offset is the
     * number of items already held, so with 20 items the next request starts at 20. This needs the
     * adapter and the request from loadFirstPage to exist, or the `!!` reads throw.
     */
    private fun loadNextPage() {
        val hostActivity = activity
        if (hostActivity != null) {
            if (NetworkUtils.isNetworkAvailable(hostActivity)) {
                (findCachedViewById(R.id.progressBar) as ProgressBar?)?.setVisibility(View.GONE)
                (findCachedViewById(R.id.secondaryProgressBar) as ProgressBar?)?.setVisibility(View.VISIBLE)
                notificationRequest?.offset = adapter?.getSize()!!
                presenter.fetchNotifications(notificationRequest!!)
                return
            }
            (findCachedViewById(R.id.secondaryProgressBar) as ProgressBar?)?.setVisibility(View.GONE)
            (findCachedViewById(R.id.progressBar) as ProgressBar?)?.setVisibility(View.GONE)
            AppUtils.instance.showToast(
                hostActivity,
                getString(R.string.action_check_network)
            )
        }
    }

    /**
     * Inflates a new dialog on each call and returns without showing anything if the fragment is
     * detached. It is not cancelable, so back presses and outside taps do not close it; only the
     * close icon does. The window is stretched to match the parent in both directions.
     */
    fun showEddDialog(checkEddResponse: CheckEddResponse) {
        val hostActivity = activity
        if (hostActivity != null) {
            var checkEddDialog: Dialog = Dialog(hostActivity)
            checkEddDialog.setContentView(R.layout.popup_expected_delivry_date)
            checkEddDialog.setCancelable(false)
            var dialogWindow = checkEddDialog.window
            if (dialogWindow != null) {
                // This lets the layout's own background show instead of the dialog frame.
                dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
            var dialogWindow2 = checkEddDialog.window
            if (dialogWindow2 != null) {
                dialogWindow2.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            }

            // All views are required by the layout; each cast is non-null, so a missing id throws
            // here, before any text is set.
            var imgCloseView: ImageView? = checkEddDialog.findViewById<View>(R.id.imgview_close) as ImageView
            var deliveryDeliveryDateMinVal: TextView? =
                checkEddDialog.findViewById<View>(R.id.tv_delivery_date_min_val) as TextView
            var deliveryDeliveryDateMaxVal: TextView? =
                checkEddDialog.findViewById<View>(R.id.tv_delivery_date_max_val) as TextView
            var edbMinVal: TextView? = checkEddDialog.findViewById<View>(R.id.tv_edb_min_val) as TextView
            var edd_max_dt: TextView? = checkEddDialog.findViewById<View>(R.id.tv_edb_max_val) as TextView
            var eta_min_dt: TextView? = checkEddDialog.findViewById<View>(R.id.tv_eta_min_val) as TextView
            var eta_max_dt: TextView? = checkEddDialog.findViewById<View>(R.id.tv_eta_max_val) as TextView
            var erdd_min_dt: TextView? = checkEddDialog.findViewById<View>(R.id.tv_erdd_min_val) as TextView
            var erdd_max_dt: TextView? = checkEddDialog.findViewById<View>(R.id.tv_erdd_max_val) as TextView
            var tvEDBMinPrev: TextView? = checkEddDialog.findViewById<View>(R.id.tv_edb_min_val_prev) as TextView
            var tvEDBMaxPrev: TextView? = checkEddDialog.findViewById<View>(R.id.tv_edb_max_val_prev) as TextView
            var tvETAMinPrev: TextView? = checkEddDialog.findViewById<View>(R.id.tv_eta_min_val_prev) as TextView
            var tvETAMaxPrev: TextView? = checkEddDialog.findViewById<View>(R.id.tv_eta_max_val_prev) as TextView
            var tvERDDMinPrev: TextView? = checkEddDialog.findViewById<View>(R.id.tv_erdd_min_val_prev) as TextView
            var tvERDDMaxPrev: TextView? = checkEddDialog.findViewById<View>(R.id.tv_erdd_max_val_prev) as TextView
            var tvUpdateLatestDate: TextView? = checkEddDialog.findViewById<View>(R.id.dates_updated_latest_val) as TextView
            var tvUpdatePrevDate: TextView? = checkEddDialog.findViewById<View>(R.id.dates_updated_prev_val) as TextView
            var custExpectedEDDval: TextView? = checkEddDialog.findViewById<View>(R.id.tvCustExpectedEDDVal) as TextView
            var rowEDDRemarks: LinearLayout? = checkEddDialog.findViewById<View>(R.id.row_edd_remarks) as LinearLayout
            var tvEDDRemarksVal: TextView? = checkEddDialog.findViewById<View>(R.id.tvEDDRemarksVal) as TextView
            var lcPreviousData: LinearLayout? = checkEddDialog.findViewById<View>(R.id.ll_previous_data) as LinearLayout
            var llTentativeDates: LinearLayout? = checkEddDialog.findViewById<View>(R.id.ll_tentative_dates) as LinearLayout
            var lcAllData: LinearLayout? = checkEddDialog.findViewById<View>(R.id.ll_all_data) as LinearLayout
            var mainLayout: LinearLayout? = checkEddDialog.findViewById<View>(R.id.ll_main) as LinearLayout
            var rowUQID: LinearLayout? = checkEddDialog.findViewById<View>(R.id.row_uqid) as LinearLayout
            var text_note: TextView? = checkEddDialog.findViewById<View>(R.id.text_note) as TextView
            var uqidTextview: TextView? = checkEddDialog.findViewById<View>(R.id.tvUqidVal) as TextView
            var soNoTextView: TextView? = checkEddDialog.findViewById<View>(R.id.tv_sale_order_no_Val) as TextView
            var rowERDD: TableRow? = checkEddDialog.findViewById<View>(R.id.row_erdd) as TableRow
            var rowETA: TableRow? = checkEddDialog.findViewById<View>(R.id.row_eta) as TableRow
            var rowEDB: TableRow? = checkEddDialog.findViewById<View>(R.id.row_edb) as TableRow
            var textLabelLatest: LinearLayout? = checkEddDialog.findViewById<View>(R.id.textLableval) as LinearLayout
            var rowERDDPrev: TableRow? = checkEddDialog.findViewById<View>(R.id.row_erdd_prev) as TableRow
            var rowETAPrev: TableRow? = checkEddDialog.findViewById<View>(R.id.row_eta_prev) as TableRow
            var rowEDBPrev: TableRow? = checkEddDialog.findViewById<View>(R.id.row_edb_prev) as TableRow
            var textLabelPrev: LinearLayout? = checkEddDialog.findViewById<View>(R.id.textLablePrev) as LinearLayout
            var eddRangeLatest: TextView? = checkEddDialog.findViewById<View>(R.id.tvBeyond90Days) as TextView
            var eddRangePrev: TextView? = checkEddDialog.findViewById<View>(R.id.tvBeyond90DaysPrev) as TextView
            var lcUpdateAsOnDate: LinearLayout? = checkEddDialog.findViewById<View>(R.id.ll_updated_as_on) as LinearLayout

            // Only the first purchase order is read. When the data or its list is null, the UQ id
            // and later values are set to null text.
            text_note!!.setVisibility(View.VISIBLE)
            uqidTextview!!.setText(checkEddResponse.data?.purchase_orders?.get(0)?.uq_id)
            soNoTextView!!.setText(checkEddResponse.data?.so_number)
            var purchaseOrderResponse: PurchaseOrder? =
                checkEddResponse.data?.purchase_orders?.get(0)

            // With no purchase order, every section below keeps the visibility it has in the
            // layout; only the note, UQ id and sale order number are filled.
            if (purchaseOrderResponse != null) {
                // The tentative-dates block is shown only for the stages "02 Open Green Form" and
                // "02a Pink Form". Any other stage, including a null one, shows the full data
                // block instead.
                if (this.salesStage == "02 Open Green Form" || this.salesStage == "02a Pink Form") {
                    llTentativeDates!!.visibility = View.VISIBLE
                    lcAllData!!.visibility = View.GONE
                } else {
                    llTentativeDates!!.visibility = View.GONE
                    lcAllData!!.visibility = View.VISIBLE
                }

                // Remarks appear only when display_in_app is true (a null value counts as false)
                // and the stage is one of the three listed. For example, display_in_app true at
                // "02a Pink Form" hides the row.
                if ((purchaseOrderResponse.display_in_app ?: false) && (this.salesStage == "03 Open Yellow / Booked" || this.salesStage == "04 Vehicle Allotted" || this.salesStage == "05 Invoice Printed")) {
                    rowEDDRemarks!!.setVisibility(View.VISIBLE)
                    tvEDDRemarksVal!!.setText(purchaseOrderResponse.edd_remarks)
                } else {
                    rowEDDRemarks!!.setVisibility(View.GONE)
                }
                // A null previous_data_exists counts as false, which hides the whole previous-data
                // section.
                var isPreviousDateAvailable: Boolean =
                    purchaseOrderResponse.previous_data_exists ?: false
                if (isPreviousDateAvailable) {
                    lcPreviousData!!.setVisibility(View.VISIBLE)

                    var previousDataExists: Previous? = purchaseOrderResponse.previous
                    tvEDBMinPrev!!.setText(previousDataExists?.edb_min_dt)
                    tvEDBMaxPrev!!.setText(previousDataExists?.edb_max_dt)
                    tvERDDMaxPrev!!.setText(previousDataExists?.erdd_max_dt)
                    tvERDDMinPrev!!.setText(previousDataExists?.erdd_min_dt)
                    tvETAMaxPrev!!.setText(previousDataExists?.eta_max_dt)
                    tvETAMinPrev!!.setText(previousDataExists?.eta_min_dt)
                    tvUpdatePrevDate!!.setText(previousDataExists?.edd_upd_dt)

                    var latestDataExists: Latest? = purchaseOrderResponse.latest
                    // The latest update date is set here whenever previous data exists, and may be
                    // set again at the end from the same value.
                    tvUpdateLatestDate!!.setText(latestDataExists?.edd_upd_dt)
                    // A non-empty previous range string replaces the previous min/max rows and
                    // their label; a null or empty string shows those rows and hides the range
                    // text.
                    if (!previousDataExists?.edd_range_s.isNullOrEmpty()) {
                        eddRangePrev!!.visibility = View.VISIBLE
                        eddRangePrev.setText(previousDataExists?.edd_range_s)
                        rowEDBPrev!!.visibility = View.GONE
                        rowETAPrev!!.visibility = View.GONE
                        rowERDDPrev!!.visibility = View.GONE
                        textLabelPrev!!.visibility = View.GONE
                    } else {
                        eddRangePrev!!.visibility = View.GONE
                        rowEDBPrev!!.visibility = View.VISIBLE
                        rowETAPrev!!.visibility = View.VISIBLE
                        rowERDDPrev!!.visibility = View.VISIBLE
                        textLabelPrev!!.visibility = View.VISIBLE
                    }
                } else {
                    lcPreviousData!!.visibility = View.GONE
                }

                // The delivery min/max and the customer's expected date come from the response
                // data itself, not from the purchase order.
                deliveryDeliveryDateMinVal!!.setText(checkEddResponse.data?.del_min_dt)
                deliveryDeliveryDateMaxVal!!.setText(checkEddResponse.data?.del_max_dt)
                var latestPOReponse: Latest? = purchaseOrderResponse.latest
                edbMinVal!!.setText(latestPOReponse?.edb_min_dt)
                edd_max_dt!!.setText(latestPOReponse?.edb_max_dt)
                erdd_max_dt!!.setText(latestPOReponse?.erdd_max_dt)
                erdd_min_dt!!.setText(latestPOReponse?.erdd_min_dt)
                eta_max_dt!!.setText(latestPOReponse?.eta_max_dt)
                eta_min_dt!!.setText(latestPOReponse?.eta_min_dt)
                custExpectedEDDval!!.setText(checkEddResponse.data?.cust_expected_del_dt)

                // Same switch for the latest values: a non-empty range string hides the latest
                // EDB, ETA and ERDD rows and their label. In the other branch, the rows keep the
                // visibility the freshly inflated layout gives them.
                if (!latestPOReponse?.edd_range_s.isNullOrEmpty()) {
                    eddRangeLatest!!.visibility = View.VISIBLE
                    eddRangeLatest.setText(latestPOReponse?.edd_range_s)
                    rowEDB!!.visibility = View.GONE
                    rowETA!!.visibility = View.GONE
                    rowERDD!!.visibility = View.GONE
                    textLabelLatest!!.visibility = View.GONE
                } else {
                    tvUpdateLatestDate!!.setText(latestPOReponse?.edd_upd_dt)
                }
            }

            // Tapping anywhere on the main layout opens the opportunity screen for the selected
            // notification; the dialog itself stays open.
            mainLayout!!.setOnClickListener(View.OnClickListener { view: View? ->
                this.onManageOpportunityClicked(
                    view!!
                )
            })
            // The close handler holds this dialog instance, so each dialog dismisses only itself.
            imgCloseView!!.setOnClickListener(View.OnClickListener { view: View? ->
                this.onEddDialogCloseClicked(
                    checkEddDialog,
                    view!!
                )
            })
            // Shown only after every view is filled, so the user never sees partly set values.
            checkEddDialog.show()
        }
    }

    /**
     * Dismisses the dialog first, then tells the host. The safe call skips the notification if the
     * fragment was detached meanwhile.
     */
    private fun onEddDialogCloseClicked(checkEddDialog: Dialog, view: View) {
        checkEddDialog.dismiss()
        listener?.onEddDialogClosed()
    }

    /**
     * Reads the opportunity id and message type from selectedNotification, so it reflects the
     * latest tap; a null selection passes null extras.
     */
    private fun onManageOpportunityClicked(view: View) {
        var intent = Intent(activity, ManageOpportunityActivity::class.java)
        intent.putExtra(
            "title",
            getString(R.string.my_opty)
        )
        intent.putExtra(
            "OptyId",
            selectedNotification?.opty_id
        )
        intent.putExtra(
            "Todo_s",
            selectedNotification?.msg_type
        )
        startActivity(intent)
    }

    /**
     * Both progress bars are hidden, because the failed request may have been either a first-page
     * or a next-page load.
     */
    override fun onLoadError(error: String) {
        AppUtils.instance.showToast(
            activity,
            error
        )
        (findCachedViewById(R.id.secondaryProgressBar) as ProgressBar?)?.setVisibility(View.GONE)
        (findCachedViewById(R.id.progressBar) as ProgressBar?)?.setVisibility(View.GONE)
    }

    /**
     * The progress bar is touched only while attached; showEddDialog makes its own attachment
     * check.
     */
    override fun onCheckEddLoaded(checkEddResponse: CheckEddResponse) {
        if (activity != null) {
            (findCachedViewById(R.id.progressBar) as ProgressBar?)?.setVisibility(View.GONE)
        }
        showEddDialog(checkEddResponse)
    }

    override fun onFetchError(error: String) {
        AppUtils.instance.showToast(
            activity,
            error
        )
        (findCachedViewById(R.id.secondaryProgressBar) as ProgressBar?)?.setVisibility(View.GONE)
        (findCachedViewById(R.id.progressBar) as ProgressBar?)?.setVisibility(View.GONE)
    }

    /**
     * Clears isLoading first so paging can go on. If there is data and total_count is above 0, the
     * search controls are shown and the list is replaced. If there is data but total_count is 0 or
     * less, the empty label shows, the search controls are hidden and nothing is added. With no
     * data, a toast and the secondary label appear and the list is emptied. For example, 10 items
     * with a total of 35 replace the list with those 10, and paging continues until the adapter
     * holds 35.
     */
    override fun onSystemNotificationsLoaded(notificationResponse: SystemNotificationResponse) {
        isLoading = false
        (findCachedViewById(R.id.secondaryProgressBar) as ProgressBar?)?.setVisibility(View.GONE)
        (findCachedViewById(R.id.progressBar) as ProgressBar?)?.setVisibility(View.GONE)
        (findCachedViewById(R.id.secondaryLabel) as TextView?)?.setVisibility(View.GONE)
        if (!notificationResponse.data.isEmpty()) {
            totalCount = notificationResponse.total_count
            if (totalCount <= 0) {
                (findCachedViewById(R.id.primaryLabel) as TextView?)?.setVisibility(View.VISIBLE)
                (findCachedViewById(R.id.secondaryLabel) as TextView?)?.setVisibility(View.GONE)
                (findCachedViewById(R.id.imageView) as ImageView?)?.setVisibility(View.GONE)
                (findCachedViewById(R.id.editText) as EditText?)?.setVisibility(View.GONE)
                findCachedViewById(R.id.divider)?.setVisibility(View.GONE)
                (findCachedViewById(R.id.clearImageView) as ImageView?)?.setVisibility(View.GONE)
                return
            }
            (findCachedViewById(R.id.imageView) as ImageView?)?.setVisibility(View.VISIBLE)
            (findCachedViewById(R.id.editText) as EditText?)?.setVisibility(View.VISIBLE)
            findCachedViewById(R.id.divider)?.setVisibility(View.VISIBLE)
            (findCachedViewById(R.id.clearImageView) as ImageView?)?.setVisibility(View.VISIBLE)
            (findCachedViewById(R.id.primaryLabel) as TextView?)?.setVisibility(View.GONE)
            // Clearing before the final addItems makes this callback replace the list instead of
            // appending to it.
            adapter?.clear()
        } else {
            AppUtils.instance.showToast(
                activity,
                getString(R.string.no_records)
            )
            (findCachedViewById(R.id.secondaryLabel) as TextView?)?.setVisibility(View.VISIBLE)
            (findCachedViewById(R.id.primaryLabel) as TextView?)?.setVisibility(View.GONE)
            adapter?.clear()
        }
        // Reached from both non-returning branches; in the empty-data branch this adds nothing.
        adapter?.addItems(notificationResponse.data)
    }

    /**
     * Any exception thrown while hiding the bar or showing the toast is caught and ignored, so
     * this callback never throws.
     */
    override fun onThrowable(throwable: String) {
        try {
            (findCachedViewById(R.id.progressBar) as ProgressBar?)?.setVisibility(View.GONE)
            AppUtils.instance.showToast(
                activity,
                throwable
            )
        } catch (e: Exception) {
        }
    }

    /**
     * Marks the item from the latest tap as read on its existing object, then asks the adapter to
     * redraw that position.
     */
    override fun onReadSuccess() {
        AppLogger.instance.info("read success")
        if (selectedPosition >= 0) {
            val notification = selectedNotification
            if (notification != null) {
                notification.read_flag = true
                adapter?.updateItem(selectedPosition, notification)
            }
        }
    }

    /**
     * Unlike onSystemNotificationsLoaded, this appends to the current items without clearing them
     * and leaves the secondary label untouched. Empty data or a total of 0 or less shows the
     * primary empty label.
     */
    override fun onNotificationsRefreshed(notificationResponse: SystemNotificationResponse) {
        isLoading = false
        (findCachedViewById(R.id.secondaryProgressBar) as ProgressBar?)?.setVisibility(View.GONE)
        (findCachedViewById(R.id.progressBar) as ProgressBar?)?.setVisibility(View.GONE)
        if (!notificationResponse.data.isEmpty()) {
            totalCount = notificationResponse.total_count
            if (totalCount <= 0) {
                (findCachedViewById(R.id.primaryLabel) as TextView?)?.setVisibility(View.VISIBLE)
                (findCachedViewById(R.id.imageView) as ImageView?)?.setVisibility(View.GONE)
                (findCachedViewById(R.id.editText) as EditText?)?.setVisibility(View.GONE)
                findCachedViewById(R.id.divider)?.setVisibility(View.GONE)
            } else {
                (findCachedViewById(R.id.primaryLabel) as TextView?)?.setVisibility(View.GONE)
                (findCachedViewById(R.id.imageView) as ImageView?)?.setVisibility(View.VISIBLE)
                (findCachedViewById(R.id.editText) as EditText?)?.setVisibility(View.VISIBLE)
                findCachedViewById(R.id.divider)?.setVisibility(View.VISIBLE)
                adapter?.addItems(notificationResponse.data)
            }
        } else {
            (findCachedViewById(R.id.primaryLabel) as TextView?)?.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Dropping the host reference means a dialog closed after detach notifies no one.
     */
    override fun onDetach() {
        super<BaseFragment>.onDetach()
        listener = null
    }

    /**
     * Clears cached views so that a later view, created for the same fragment, is not served old
     * instances.
     */
    override fun onDestroyView() {
        super<BaseFragment>.onDestroyView()
        viewCache.clear()
    }

    /**
     * Implemented by the host activity, as enforced in onAttach; it is told when the EDD dialog is
     * closed.
     */
    interface InteractionListener {
        fun onEddDialogClosed()
    }

    /**
     * Needs a non-null layout manager, because the `!!` throws otherwise.
     */
    inner class PaginationListener(linearLayoutManager: LinearLayoutManager?) : EndlessScrollListener(linearLayoutManager!!) {
        override fun loadMoreItems() {
            // Loads more only while the adapter holds fewer items than totalCount. For example, 20
            // of 35 triggers a load, and 35 of 35 stops. isLoading is set before the request so
            // the scroll listener sees a load in progress.
            if (adapter?.getSize()!! < totalCount) {
                isLoading = true
                loadNextPage()
            }
        }

        /**
         * Both answers come from the fragment's own fields, so the scroll listener and the
         * response callbacks share the same state.
         */
        override fun isLastPage(): Boolean = this@SystemNotificationFragment.isLastPage

        override fun isLoading(): Boolean = this@SystemNotificationFragment.isLoading
    }

    companion object {
        /**
         * Stores param1 as a serializable argument under the key "param1".
         */
        fun newInstance(param1: String?): SystemNotificationFragment {
            var fragment: SystemNotificationFragment = SystemNotificationFragment()
            var args: Bundle = Bundle()
            args.putSerializable("param1", param1)
            fragment.setArguments(args)
            return fragment
        }
    }
}
