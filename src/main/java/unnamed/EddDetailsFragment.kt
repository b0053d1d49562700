/*
 * Shows delivery-date details from a CheckEddResponse in a fragment, with one popup per purchase
 * order. newInstance puts the response and a sales stage into the arguments, and onCreate reads
 * them back. onViewCreated fills the list of purchase orders and the header dates. Tapping a row
 * goes through the companion's handlePurchaseOrderClick to showEddPopup, which builds a
 * non-cancelable Dialog whose sections are shown or hidden by the sales stage and the order's
 * flags. Views of the fragment are looked up through viewCache, which onDestroyView empties so a
 * recreated view hierarchy is searched afresh.
 */
package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse
import com.peldera.pvleadmanagement.data.api.redd.PurchaseOrder

class EddDetailsFragment : BaseFragment<BaseDataBinding, EddViewModel>() {

    /**
     * Assigned only in setupDeliveryDates and then attached to the RecyclerView there.
     */
    lateinit var poDetailsListAdapter: PurchaseOrderAdapter
    lateinit var llayoutManager: LinearLayoutManager
    /**
     * Stays null when there are no arguments; every read below uses safe calls, so the views then
     * show null text.
     */
    var checkEddResponse: CheckEddResponse? = null

    /**
     * Set from binding in both onCreate and onViewCreated, and attached to this fragment each
     * time.
     */
    var presenter: BaseDataBinding? = null

    /**
     * Created with the fragment; createBindingData hands this same instance back to the base
     * class.
     */
    val viewModel: EddViewModel = EddViewModel()
    /**
     * Compared in showEddPopup against exact stage labels; an empty value matches none of them, so
     * the all-data layout is used and remarks stay hidden.
     */
    var salesStage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.attachView(this)
        presenter = binding
        presenter?.attachView(this)
        // Arguments are only set by newInstance, so without them both fields keep their defaults.
        if (getArguments() != null) {
            checkEddResponse = this.requireArguments().getSerializable("param1") as CheckEddResponse?
            if (this.requireArguments().getString("sales_stage") != null && !this.requireArguments().getString("sales_stage")!!.isEmpty()) {
                salesStage = this.requireArguments().getString("sales_stage").toString()
            }
        }
    }

    /**
     * Cached views belong to the destroyed hierarchy; without clearing, getCachedView would hand
     * them back after the view is recreated.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the host activity is an AppCompatActivity; the title is skipped only
        // when it has no action bar.
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = getString(R.string.title_edd_popup)
        presenter = binding
        presenter?.attachView(this)

        // Fills the list and the min and max delivery dates before the two header fields below.
        setupDeliveryDates()

        (getCachedView(R.id.tvCustExpectedEDDVal) as TextView).text = checkEddResponse?.data?.cust_expected_del_dt

        (getCachedView(R.id.sales_order_no_val) as TextView).text = checkEddResponse?.data?.so_number
    }

    // Views looked up in the fragment's root view, kept until the view is destroyed
    val viewCache = mutableMapOf<Int, View?>()
    /**
     * Returns the cached view, or else searches the root view and stores the non-null result, so a
     * later call for the same id skips findViewById. A missing id, or a call before the view
     * exists, gives null and caches nothing, so the next call searches again.
     */
    fun getCachedView(viewId: Int): View? {
        return viewCache[viewId] ?: view?.findViewById<View>(viewId)?.also {
            viewCache[viewId] = it
        }
    }


    /**
     * Builds a vertical list of the response's purchase orders, with each row click routed to
     * showEddPopup, then sets the two delivery-date fields.
     */
    fun setupDeliveryDates() {
        // String concatenation prints "null" when the response or its list is absent.
        AppLogger.log("List Count before: " + checkEddResponse?.data?.purchase_orders?.size)
        if (activity != null) {
            llayoutManager = LinearLayoutManager(activity)
            llayoutManager.setOrientation(LinearLayoutManager.VERTICAL)
            poDetailsListAdapter = PurchaseOrderAdapter(
                activity!!, checkEddResponse?.data?.purchase_orders,
                object : PurchaseOrderAdapter.OrderClickListener {
                    override fun onOrderClick(purchaseOrder: PurchaseOrder) {
                        handlePurchaseOrderClick(this@EddDetailsFragment, purchaseOrder) }})
        }

        // Safe cast: a missing RecyclerView gives null and the calls below are skipped, but the
        // adapter is still notified.
        val recyclerView = getCachedView(R.id.rvEddList) as RecyclerView?
        recyclerView?.invalidate()
        recyclerView?.layoutManager = llayoutManager
        recyclerView?.adapter = poDetailsListAdapter
        // Redraws every row from the adapter's list, which was built a few lines above.
        poDetailsListAdapter.notifyDataSetChanged()

        (getCachedView(R.id.tv_delivery_date_min_val) as TextView).text = checkEddResponse?.data?.del_min_dt
        (getCachedView(R.id.tv_delivery_date_max_val) as TextView).text = checkEddResponse?.data?.del_max_dt
    }

    /**
     * Builds and shows a popup for one purchase order; nothing happens when the fragment has no
     * activity.
     */
    fun showEddPopup(purchaseOrder: PurchaseOrder) {
        val context = activity
        if (context != null) {
            val dialog = Dialog(context)
            dialog.setContentView(R.layout.popup_expected_delivry_date)
            // The back key and outside touches do not close the dialog; only the close icon set up
            // at the end dismisses it.
            dialog.setCancelable(false)
            // With a transparent window background and full-size layout, only the popup layout's
            // own background shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            val imgviewClose: ImageView = dialog.findViewById(R.id.imgview_close)
            val tvDeliveryDateMinVal: TextView = dialog.findViewById(R.id.tv_delivery_date_min_val)
            val tvDeliveryDateMaxVal: TextView = dialog.findViewById(R.id.tv_delivery_date_max_val)
            val tvEdbMinVal: TextView = dialog.findViewById(R.id.tv_edb_min_val)
            val tvEdbMaxVal: TextView = dialog.findViewById(R.id.tv_edb_max_val)
            val tvEtaMinVal: TextView = dialog.findViewById(R.id.tv_eta_min_val)
            val tvEtaMaxVal: TextView = dialog.findViewById(R.id.tv_eta_max_val)
            val tvErDangeroudMinVal: TextView = dialog.findViewById(R.id.tv_erdd_min_val)
            val tvErDangeroudMaxVal: TextView = dialog.findViewById(R.id.tv_erdd_max_val)

            val tvEdbMinValPrev: TextView = dialog.findViewById(R.id.tv_edb_min_val_prev)
            val tvEdbMaxValPrev: TextView = dialog.findViewById(R.id.tv_edb_max_val_prev)
            val tvEtaMinValPrev: TextView = dialog.findViewById(R.id.tv_eta_min_val_prev)
            val tvEtaMaxValPrev: TextView = dialog.findViewById(R.id.tv_eta_max_val_prev)
            val tvErDangeroudMinValPrev: TextView = dialog.findViewById(R.id.tv_erdd_min_val_prev)
            val tvErDangeroudMaxValPrev: TextView = dialog.findViewById(R.id.tv_erdd_max_val_prev)

            val datesUpdatedLatestVal: TextView = dialog.findViewById(R.id.dates_updated_latest_val)
            val datesUpdatedPrevVal: TextView = dialog.findViewById(R.id.dates_updated_prev_val)
            val datesUpdatedPrev: TextView = dialog.findViewById(R.id.dates_updated_prev)

            val tvCustExpectedEddVal: TextView = dialog.findViewById(R.id.tvCustExpectedEDDVal)
            val rowEddRemarks: LinearLayout = dialog.findViewById<LinearLayout>(R.id.row_edd_remarks)
            val tvEddRemarksVal: TextView = dialog.findViewById(R.id.tvEDDRemarksVal)

            val llPreviousData: LinearLayout = dialog.findViewById(R.id.ll_previous_data)

            val llTentativeDates : LinearLayout = dialog.findViewById(R.id.ll_tentative_dates)
            val llAllData: LinearLayout = dialog.findViewById(R.id.ll_all_data)

            val tvUqidVal: TextView = dialog.findViewById(R.id.tvUqidVal)
            val tvSaleOrderNoVal: TextView = dialog.findViewById(R.id.tv_sale_order_no_Val)

            val rowErdd: TableRow = dialog.findViewById(R.id.row_erdd)
            val rowEta: TableRow = dialog.findViewById(R.id.row_eta)
            val rowEdb: TableRow = dialog.findViewById(R.id.row_edb)
            val linearHeader: LinearLayout = dialog.findViewById(R.id.textLableval)
            val datesUpdatedLatest: TextView = dialog.findViewById(R.id.dates_updated_latest)

            val rowErddPrev: TableRow = dialog.findViewById(R.id.row_erdd_prev)
            val rowEtaPrev: TableRow = dialog.findViewById(R.id.row_eta_prev)
            val rowEdbPrev: TableRow = dialog.findViewById(R.id.row_edb_prev)
            val linearHeaderPrev: LinearLayout = dialog.findViewById(R.id.textLablePrev)

            val llUpdatedAsOnPrev: LinearLayout = dialog.findViewById(R.id.ll_updated_as_on_prev)
            val llUpdatedAsOn: LinearLayout = dialog.findViewById(R.id.ll_updated_as_on)
            val tvBeyond90DaysPrev: TextView = dialog.findViewById(R.id.tvBeyond90DaysPrev)
            val tvBeyond90Days: TextView = dialog.findViewById(R.id.tvBeyond90Days)

            tvUqidVal.text = purchaseOrder.uq_id
            tvSaleOrderNoVal.text = checkEddResponse?.data?.so_number

            // For example, "02a Pink Form" shows the tentative-dates block and hides the full
            // data; any other stage, including an empty one, does the reverse.
            if (salesStage=="02 Open Green Form" || salesStage=="02a Pink Form") {
                llTentativeDates.visibility=View.VISIBLE
                llAllData.visibility=View.GONE
            }
            else{
                llTentativeDates.visibility=View.GONE
                llAllData.visibility=View.VISIBLE
            }
            // Remarks appear only when display_in_app is true and the stage is one of the three
            // listed; null or false hides the row.
            if (purchaseOrder.display_in_app == true) {
                if (salesStage=="03 Open Yellow / Booked" || salesStage=="04 Vehicle Allotted" || salesStage=="05 Invoice Printed") {
                    rowEddRemarks.visibility = View.VISIBLE
                    tvEddRemarksVal.text = purchaseOrder.edd_remarks
                }
                else
                    rowEddRemarks.visibility = View.GONE
            } else {
                rowEddRemarks.visibility = View.GONE
            }

            // A null or false previous_data_exists hides the whole previous block, and its fields
            // are left unset.
            if(purchaseOrder.previous_data_exists == true){
                llPreviousData.visibility=View.VISIBLE
                tvEdbMinValPrev.text = purchaseOrder.previous?.edb_min_dt
                tvEdbMaxValPrev.text = purchaseOrder.previous?.edb_max_dt
                tvErDangeroudMaxValPrev.text = purchaseOrder.previous?.erdd_max_dt
                tvErDangeroudMinValPrev.text = purchaseOrder.previous?.erdd_min_dt
                tvEtaMaxValPrev.text = purchaseOrder.previous?.eta_max_dt
                tvEtaMinValPrev.text = purchaseOrder.previous?.eta_min_dt

                datesUpdatedPrevVal.text = purchaseOrder.previous?.edd_upd_dt

                // A non-empty range text replaces the previous date rows and their header; an
                // empty or null one shows the rows again.
                if(!purchaseOrder.previous?.edd_range_s.isNullOrEmpty()){
                    tvBeyond90DaysPrev.visibility = View.VISIBLE
                    tvBeyond90DaysPrev.text = purchaseOrder.previous?.edd_range_s
                    rowEdbPrev.visibility = View.GONE
                    rowEtaPrev.visibility = View.GONE
                    rowErddPrev.visibility = View.GONE
                    linearHeaderPrev.visibility = View.GONE
                }
                else{
                    tvBeyond90DaysPrev.visibility = View.GONE
                    rowEdbPrev.visibility = View.VISIBLE
                    rowEtaPrev.visibility = View.VISIBLE
                    rowErddPrev.visibility = View.VISIBLE
                    linearHeaderPrev.visibility = View.VISIBLE
                }

            } else{
                llPreviousData.visibility=View.GONE
            }
                // The latest dates are filled whatever the previous flag is; a null latest leaves
                // each of these views with null text.
                tvEdbMinVal.text = purchaseOrder.latest?.edb_min_dt
                tvEdbMaxVal.text = purchaseOrder.latest?.edb_max_dt
                tvErDangeroudMaxVal.text = purchaseOrder.latest?.erdd_max_dt
                tvErDangeroudMinVal.text = purchaseOrder.latest?.erdd_min_dt
                tvEtaMaxVal.text = purchaseOrder.latest?.eta_max_dt
                tvEtaMinVal.text = purchaseOrder.latest?.eta_min_dt
                datesUpdatedLatestVal.text = purchaseOrder.latest?.edd_upd_dt
                tvCustExpectedEddVal.text = checkEddResponse?.data?.cust_expected_del_dt

                tvDeliveryDateMinVal.text = checkEddResponse?.data?.del_min_dt
                tvDeliveryDateMaxVal.text = checkEddResponse?.data?.del_max_dt

                datesUpdatedPrevVal.text = purchaseOrder.previous?.edd_upd_dt

                // Same rule as the previous block: a non-empty edd_range_s shows its text in place
                // of the three latest rows and their header.
                if(!purchaseOrder.latest?.edd_range_s.isNullOrEmpty()){
                    tvBeyond90Days.visibility = View.VISIBLE
                    tvBeyond90Days.text = purchaseOrder.latest?.edd_range_s
                    rowEdb.visibility = View.GONE
                    rowEta.visibility = View.GONE
                    rowErdd.visibility = View.GONE
                    linearHeader.visibility = View.GONE
                }
                else{
                    tvBeyond90Days.visibility = View.GONE
                    rowEdb.visibility = View.VISIBLE
                    rowEta.visibility = View.VISIBLE
                    rowErdd.visibility = View.VISIBLE
                    linearHeader.visibility = View.VISIBLE
                }
            // The only way to close the dialog, since it was made non-cancelable above.
            imgviewClose.setOnClickListener { view ->
                dialog.dismiss()
            }
            dialog.show()
        }
    }
    companion object {
        /**
         * Builds a fragment whose arguments carry the response and stage under the keys that
         * onCreate reads.
         */
        fun newInstance(
            param1: CheckEddResponse?,
            sales_Stage: String?
        ): EddDetailsFragment {
            val fragment = EddDetailsFragment()
            val args = Bundle()
            args.putSerializable("param1", param1)
            // Stored with putSerializable but read back with getString in onCreate, which returns
            // the stored String value.
            args.putSerializable("sales_stage", sales_Stage)
            fragment.setArguments(args)
            return fragment
        }
        /**
         * The adapter's click listener calls this with the enclosing fragment, so the popup opens
         * from that fragment's activity and uses its response and stage.
         */
        fun handlePurchaseOrderClick(
            yp: EddDetailsFragment,
            purchaseOrder: PurchaseOrder
        ) {
            yp.showEddPopup(purchaseOrder)
        }

    }

    override fun getLayoutId(): Int = R.layout.fragment_podetails
    override fun getBindingVariable(): Int = 49
    /**
     * Returns the same viewModel that onCreate attaches to this fragment.
     */
    override fun createBindingData(): EddViewModel {
        return viewModel
    }
}
