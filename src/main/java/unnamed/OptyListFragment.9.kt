package unnamed

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import com.peldera.pvleadmanagement.data.api.redd.CheckEddResponse
import com.peldera.pvleadmanagement.R
import java.util.ArrayList

/**
 * Fragment that, among other things, builds the expected-delivery-date popup from a
 * CheckEddResponse.
 */
class OptyListFragment : BaseFragment<ActionablesBinding, LeadPresenter>() ,ActionablesView {

    var detailList: ArrayList<Any> = ArrayList()
    lateinit var layoutConsent9: LinearLayout
    lateinit var progressLayout: LinearLayout
    /**
     * Compared against exact stage labels in showEddDialog; the empty default matches none, so the
     * full-data layout is used.
     */
    var leadNumber: String = ""

    /**
     * <h4>Description</h4>
     *
     * This fun is use to check EDD dialog
     *
     * <h4 id="parameters">Parameters:</h4>
     * <dl>
     * <dt> response </dt>
     * <dd></dd>
     * CheckEddResponse
     * </dl>
     */
    fun showEddDialog(response: CheckEddResponse) {
        // When v3() returns null, no dialog is built or shown.
        v3()?.let {
            val dialog = Dialog(it)
            dialog.setContentView(R.layout.popup_expected_delivry_date)
            // Back press and outside taps do not dismiss; the close icon is the only way out.
            dialog.setCancelable(false)
            // Transparent window background plus full-screen size lets the layout's own background
            // and margins define the popup.
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)

            // Each non-null cast throws if the id is absent from popup_expected_delivry_date or
            // has a different view type, so layout and code must change together.
            val imgviewClose = dialog.findViewById(R.id.imgview_close) as ImageView
            val tvDeliveryDateMinValTrdd = dialog.findViewById(R.id.tv_delivery_date_min_val_trdd) as TextView
            val tvDeliveryDateMaxValTrdd = dialog.findViewById(R.id.tv_delivery_date_max_val_trdd) as TextView
            val tvDeliveryDateMinVal = dialog.findViewById(R.id.tv_delivery_date_min_val) as TextView
            val tvDeliveryDateMaxVal = dialog.findViewById(R.id.tv_delivery_date_max_val) as TextView
            val tvEdbMinVal = dialog.findViewById(R.id.tv_edb_min_val) as TextView
            val tvEdbMaxVal = dialog.findViewById(R.id.tv_edb_max_val) as TextView
            val tvEtaMinVal = dialog.findViewById(R.id.tv_eta_min_val) as TextView
            val tvEtaMaxVal = dialog.findViewById(R.id.tv_eta_max_val) as TextView
            val tvErddMinVal = dialog.findViewById(R.id.tv_erdd_min_val) as TextView
            val tvErddMaxVal = dialog.findViewById(R.id.tv_erdd_max_val) as TextView
            val tvEdbMinValPrev = dialog.findViewById(R.id.tv_edb_min_val_prev) as TextView
            val tvEdbMaxValPrev = dialog.findViewById(R.id.tv_edb_max_val_prev) as TextView
            val tvEtaMinValPrev = dialog.findViewById(R.id.tv_eta_min_val_prev) as TextView
            val tvEtaMaxValPrev = dialog.findViewById(R.id.tv_eta_max_val_prev) as TextView
            val tvErddMinValPrev = dialog.findViewById(R.id.tv_erdd_min_val_prev) as TextView
            val tvErddMaxValPrev = dialog.findViewById(R.id.tv_erdd_max_val_prev) as TextView
            val datesUpdatedLatestVal = dialog.findViewById(R.id.dates_updated_latest_val) as TextView
            val datesUpdatedPrevVal = dialog.findViewById(R.id.dates_updated_prev_val) as TextView
            val tvCustExpectedEddVal = dialog.findViewById(R.id.tvCustExpectedEDDVal) as TextView
            val rowEddRemarks = dialog.findViewById(R.id.row_edd_remarks) as LinearLayout
            val tvEddRemarksVal = dialog.findViewById(R.id.tvEDDRemarksVal) as TextView

            val llPreviousData = dialog.findViewById(R.id.ll_previous_data) as LinearLayout
            val llTentativeDates = dialog.findViewById(R.id.ll_tentative_dates) as LinearLayout
            val llAllData = dialog.findViewById(R.id.ll_all_data) as LinearLayout

            val tvUqidVal = dialog.findViewById(R.id.tvUqidVal) as TextView
            val tvSaleOrderNoVal = dialog.findViewById(R.id.tv_sale_order_no_Val) as TextView
            val rowErdd = dialog.findViewById(R.id.row_erdd) as TableRow
            val rowEta = dialog.findViewById(R.id.row_eta) as TableRow
            val rowEdb = dialog.findViewById(R.id.row_edb) as TableRow
            val textLableVal = dialog.findViewById(R.id.textLableval) as LinearLayout
            val datesUpdatedLatest = dialog.findViewById(R.id.dates_updated_latest) as TextView
            val rowErddPrev = dialog.findViewById(R.id.row_erdd_prev) as TableRow
            val rowEtaPrev = dialog.findViewById(R.id.row_eta_prev) as TableRow
            val rowEdbPrev = dialog.findViewById(R.id.row_edb_prev) as TableRow
            val textLablePrev = dialog.findViewById(R.id.textLablePrev) as LinearLayout
            val tvBeyond90Days = dialog.findViewById(R.id.tvBeyond90Days) as TextView
            val tvBeyond90DaysPrev = dialog.findViewById(R.id.tvBeyond90DaysPrev) as TextView
            val textLable = dialog.findViewById(R.id.textLable) as LinearLayout
            val textLable1 = dialog.findViewById(R.id.textLable1) as LinearLayout
            val texttrdd = dialog.findViewById(R.id.texttrdd) as TextView

            val tvBeyond90DaysRedd = dialog.findViewById(R.id.tvBeyond90Daysredd) as TextView
            // The safe call only guards a null list; an empty purchase_orders list throws on
            // get(0). A null uq_id leaves the TextView blank.
            tvUqidVal.text = response.data?.purchase_orders?.get(0)?.uq_id
            tvSaleOrderNoVal.text = response.data?.so_number

            // When data or the first order is null, only the UQID and sale order fields are filled
            // and every other view keeps its layout default.
            response.data?.purchase_orders?.get(0)?.let { order ->
                if (leadNumber == "02 Open Green Form" || leadNumber == "02a Pink Form") {
                    llTentativeDates.visibility = View.VISIBLE
                    tvDeliveryDateMinValTrdd.text = response.data!!.del_min_dt
                    tvDeliveryDateMaxValTrdd.text = response.data!!.del_max_dt
                    llAllData.visibility = View.GONE
                }
                else{
                    llTentativeDates.visibility = View.GONE
                    llAllData.visibility = View.VISIBLE
                }
                // A null display_in_app counts as false, so remarks appear only when it is
                // explicitly true and the stage is one of the three listed.
                if (response.data!!.purchase_orders[0].display_in_app == true && (leadNumber == "03 Open Yellow / Booked" || leadNumber == "04 Vehicle Allotted" || leadNumber == "05 Invoice Printed")) {
                    rowEddRemarks.visibility = View.VISIBLE
                    tvEddRemarksVal.text = response.data!!.purchase_orders[0].edd_remarks
                } else {
                    rowEddRemarks.visibility = View.GONE
                }
                // A null previous_data_exists hides the previous-data section.
                if (response.data!!.purchase_orders[0].previous_data_exists == true) {
                    llPreviousData.visibility = View.VISIBLE
                    tvEdbMinValPrev.text = response.data!!.purchase_orders[0].previous?.edb_min_dt
                    tvEdbMaxValPrev.text = response.data!!.purchase_orders[0].previous?.edb_max_dt
                    tvErddMaxValPrev.text = response.data!!.purchase_orders[0].previous?.erdd_max_dt
                    tvErddMinValPrev.text = response.data!!.purchase_orders[0].previous?.erdd_min_dt
                    tvEtaMaxValPrev.text = response.data!!.purchase_orders[0].previous?.eta_max_dt
                    tvEtaMinValPrev.text = response.data!!.purchase_orders[0].previous?.eta_min_dt
                    datesUpdatedPrevVal.text = response.data!!.purchase_orders[0].previous?.edd_upd_dt
                    // A non-empty edd_range_s replaces the date rows with that text.
                    if (response.data!!.edd_range_s != null) {
                        if (response.data!!.edd_range_s?.isEmpty() ?: true) {
                            rowEdbPrev.visibility = View.VISIBLE
                            rowEtaPrev.visibility = View.VISIBLE
                            rowErddPrev.visibility = View.VISIBLE
                            textLablePrev.visibility = View.VISIBLE
                            tvBeyond90DaysPrev.visibility = View.GONE

                        } else {
                            rowEdbPrev.visibility = View.GONE
                            rowEtaPrev.visibility = View.GONE
                            rowErddPrev.visibility = View.GONE
                            textLablePrev.visibility = View.GONE
                            tvBeyond90Days.visibility = View.VISIBLE
                            tvBeyond90Days.text = response.data!!.edd_range_s
                        }
                    } else {
                        rowEdbPrev.visibility = View.VISIBLE
                        rowEtaPrev.visibility = View.VISIBLE
                        rowErddPrev.visibility = View.VISIBLE
                        textLablePrev.visibility = View.VISIBLE
                        tvBeyond90DaysPrev.visibility = View.GONE
                    }
                } else {
                    llPreviousData.visibility = View.GONE
                }
                // Latest dates are filled for every stage, even when llAllData is hidden, so
                // switching stages never shows stale values.
                tvDeliveryDateMinVal.text = response.data!!.del_min_dt
                tvDeliveryDateMaxVal.text = response.data!!.del_max_dt
                tvEdbMinVal.text = response.data!!.purchase_orders[0].latest?.edb_min_dt
                tvEdbMaxVal.text = response.data!!.purchase_orders[0].latest?.edb_max_dt
                tvErddMaxVal.text = response.data!!.purchase_orders[0].latest?.erdd_max_dt
                tvErddMinVal.text = response.data!!.purchase_orders[0].latest?.erdd_min_dt
                tvEtaMaxVal.text = response.data!!.purchase_orders[0].latest?.eta_max_dt
                tvEtaMinVal.text = response.data!!.purchase_orders[0].latest?.eta_min_dt
                datesUpdatedLatestVal.text = response.data!!.purchase_orders[0].latest?.edd_upd_dt
                tvCustExpectedEddVal.text = response.data!!.cust_expected_del_dt
                // This runs after the previous-data block and sets the previous rows again, so its
                // outcome is what is displayed. Example: edd_range_s = "X" hides rows and labels
                // and shows "X" in tvBeyond90DaysRedd; null or "" shows the rows and hides that
                // text.
                if (response.data!!.edd_range_s != null) {
                    if (response.data!!.edd_range_s?.isEmpty() ?: true) {
                        rowEdbPrev.visibility = View.VISIBLE
                        rowEtaPrev.visibility = View.VISIBLE
                        rowErddPrev.visibility = View.VISIBLE
                        textLablePrev.visibility = View.VISIBLE
                        tvBeyond90DaysRedd.visibility = View.GONE
                        textLable.visibility = View.VISIBLE
                        textLable1.visibility
                        texttrdd.visibility = View.VISIBLE

                    } else {
                        rowEdbPrev.visibility = View.GONE
                        rowEtaPrev.visibility = View.GONE
                        rowErddPrev.visibility = View.GONE
                        textLablePrev.visibility = View.GONE
                        tvBeyond90DaysRedd.visibility = View.VISIBLE
                        tvBeyond90DaysRedd.text = response.data!!.edd_range_s
                        textLable.visibility = View.GONE
                        textLable1.visibility = View.GONE
                        texttrdd.visibility = View.GONE
                    }
                } else {
                    rowEdbPrev.visibility = View.VISIBLE
                    rowEtaPrev.visibility = View.VISIBLE
                    rowErddPrev.visibility = View.VISIBLE
                    textLablePrev.visibility = View.VISIBLE
                    tvBeyond90DaysRedd.visibility = View.GONE
                    textLable.visibility = View.VISIBLE
                    textLable1.visibility
                    texttrdd.visibility = View.VISIBLE
                }
            }

            // Dismissing here is the only close path because the dialog is not cancelable.
            imgviewClose.setOnClickListener { dialog.dismiss() }

            // Shown last so all text and visibility are set before the first draw.
            dialog.show()
        }
    }
}
