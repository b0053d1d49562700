/*
 * Shows one quotation for an opportunity and turns the rendered quotation into a shareable PDF. On
 * creation the fragment reads its arguments. It then either fetches an existing quote, or creates
 * one through the presenter and fetches it ten seconds after the create callback. A successful
 * fetch stores the response in mQuoteData, which the binders and updateTotals read to fill the
 * address block, the terms text and the price totals; binding also sets pdfFileName. When
 * onComplete or a granted permission request arrives, createPdf captures the quotation layout as a
 * bitmap, writes it to a one-page PDF in the app's files area and hands a FileProvider URI to the
 * share helper.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.FileProvider
import com.google.gson.Gson
import com.peldera.pvleadmanagement.BR
import com.peldera.pvleadmanagement.R
import com.peldera.pvleadmanagement.data.api.createquote.CreateQuoteRequest
import com.peldera.pvleadmanagement.data.api.createquote.CreateQuoteResponse
import com.peldera.pvleadmanagement.data.api.quatation_models.QuoteRequest
import com.peldera.pvleadmanagement.data.api.quatation_models.QuoteResponse
import com.peldera.restapicommunicator.models.ApiError
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * Acts both as the view bound to QuotePresenter and as the QuoteCallback that receives its fetch
 * and create results; every result arrives through one of the overridden on... methods below.
 */
class QuotationDetailFragment : BaseFragment<QuoteView, QuotePresenter>(), QuoteCallback {
    /**
     * Opportunity id from the arguments; fetchQuote and createQuote do not call the presenter
     * while it is null or empty.
     */
    private var optyId: String? = null
    private var contactId: String? = null
    private var pl: String? = null
    private var ppl: String? = null
    private var productCode: String? = null
    /**
     * Argument that picks the start action in onCreate: any value containing "Fetch" fetches, and
     * anything else, null included, creates.
     */
    private var fetchAction: String? = null
    /**
     * Recipient passed to the share helper; createPdf replaces null with an empty string before
     * sharing.
     */
    private var emailTo: String? = null
    /**
     * Quote being shown; set from the arguments when one was passed, or by onQuoteSuccess, and
     * read by the binders and updateTotals, which throw if it was never set.
     */
    private lateinit var mQuoteData: QuoteResponse
    private val presenter = QuotePresenter()
    /**
     * Request code that onRequestPermissionsResult must match before it creates the PDF.
     */
    private val permissionRequestCode = 1;
    /**
     * File name of the PDF inside the pv_lead folder; stays empty until bindAccountQuote or
     * bindIndividualQuote runs, and createPdf refuses to write while it is empty.
     */
    private var pdfFileName = ""
    override fun getLayoutId(): Int {
        return R.layout.fragment_quotation_detail
    }

    override fun getBindingVariable(): Int {
        return BR.presenter
    }

    /**
     * Hands the binding the same presenter instance that this fragment attaches to and calls.
     */
    override fun createBindingData(): QuotePresenter {
        return presenter
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registers this fragment with the presenter before the fetch button can trigger
        // presenter.onActionClick.
        presenter.attach(this)
        view.findViewById<Button>(R.id.btnFetch).setOnClickListener { presenter.onActionClick() }
    }

    /**
     * Requests the quote of the current opportunity.
     */
    private fun fetchQuote() {
        // Does nothing when the fragment has no activity, and only shows a toast without a
        // network. With a network it shows the progress dialog before checking the id, so the
        // empty-id branch must dismiss it again.
        val context = activity
        context?.let { it ->
            if (NetworkUtils.isNetworkAvailable(it)) {
                AppUtils.showProgressDialog(it)
                if (!optyId.isNullOrEmpty()) {
                    // The result returns through onQuoteSuccess or onQuoteRequested.
                    presenter.fetchQuote(
                        QuoteRequest(
                            optyId!!
                        )
                    )
                } else {
                    AppUtils.dismissProgressDialog()
                    AppUtils.showToast(it, getString(R.string.invalid_optyid))
                }
            } else {
                AppUtils.showToast(it, getString(R.string.action_check_network))
            }
        }


    }

    private fun createQuote() {
        val context = activity
        context?.let {
            if (NetworkUtils.isNetworkAvailable(it)) {
                AppUtils.showProgressDialog(it)
                if (!optyId.isNullOrEmpty()) {

                    // Quantity is always sent as the fixed string "1". This copy is only used for
                    // the debug log below; the presenter receives a second, identical request.
                    val request = CreateQuoteRequest(
                        contactId, optyId, pl, ppl, "1", productCode
                    )
                    val session = AppDatabase.getInstance()
                    // Records the button click with the stored employee login before the request
                    // is sent; the template turns a missing login into the text "null".
                    AnalyticsTracker.trackQuoteCreationButtonClick(
                        it,
                        "${session.getEmployeeData()?.user_login_s}",
                        true,

                        optyId
                    )
                    // The result returns through onCreateQuoteSuccess or onCreateQuoteFailed, each
                    // of which also receives the request.
                    presenter.createQuote(
                        CreateQuoteRequest(
                            contactId, optyId, pl, ppl, "1", productCode
                        )


                    )
                    AppLogger.debug("quate request" + Gson().toJson(request))
                } else {
                    AppUtils.dismissProgressDialog()
                    AppUtils.showToast(it, getString(R.string.invalid_optyid))
                }
            } else {
                AppUtils.showToast(it, getString(R.string.action_check_network))
            }
        }
    }

    companion object {
        /**
         * Packs every argument into a Bundle under the private keys below so onCreate can read
         * them back, including after recreation; the quote goes in as a Serializable.
         */
        fun newInstance(
            optyId: String?,
            contactId: String?,
            pl: String?,
            ppl: String?,
            productCode: String?,
            fetchAction: String?,
            quote: QuoteResponse?,
            emailTo: String?
        ): QuotationDetailFragment {
            val fragment = QuotationDetailFragment()
            val args = Bundle()
            args.putString(OPTY_ID, optyId)
            args.putString(CONTACT_ID, contactId)
            args.putString(PL, pl)
            args.putString(PPL, ppl)
            args.putString(PRODUCT_CODE, productCode)
            args.putString(FETCH_ACTION, fetchAction)
            args.putSerializable(QUOTE, quote)
            args.putString(EMAIL_ID, emailTo)
            fragment.arguments = args
            return fragment
        }

        /**
         * Bundle keys shared by newInstance and onCreate; both sides must use the same key for
         * each value.
         */
        private const val OPTY_ID = "param"
        private const val CONTACT_ID = "param1"
        private const val PL = "param2"
        private const val PPL = "param3"
        private const val PRODUCT_CODE = "param4"
        private const val FETCH_ACTION = "param5"
        private const val QUOTE = "param6"
        private const val EMAIL_ID = "param7"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments every field stays null, so the start action below falls through to
        // createQuote, which then shows the invalid-id toast when online.
        if (arguments != null) {
            optyId = requireArguments().getString(OPTY_ID)
            contactId = requireArguments().getString(CONTACT_ID)
            pl = requireArguments().getString(PL)
            ppl = requireArguments().getString(PPL)
            productCode = requireArguments().getString(PRODUCT_CODE)
            fetchAction = requireArguments().getString(FETCH_ACTION)
            // A passed quote only fills mQuoteData; it is not bound here, and binding happens in
            // onQuoteSuccess.
            val test = requireArguments().getSerializable(QUOTE) as QuoteResponse?
            test?.let {
                mQuoteData = it
            }
            if (requireArguments().getString(EMAIL_ID) != null) emailTo = requireArguments()
                .getString(EMAIL_ID)
        }
        // A case-sensitive substring test, e.g. "FetchQuote" fetches while "fetch" creates. It
        // runs in onCreate, before onViewCreated attaches the presenter.
        if (fetchAction != null && fetchAction!!.contains("Fetch")) {
            fetchQuote()
        } else {
            createQuote()
        }
    }

    /**
     * Runs ten seconds after a create success. It shows the server message, sends the analytics
     * event when the message lacks the lowercase word "success", dismisses the create progress
     * dialog and then calls fetchQuote, which opens a new one.
     */
    private fun onCreateQuoteDelayed(
        response: CreateQuoteResponse,
        createQuoteRequest: CreateQuoteRequest?
    ) {
        AppUtils.showToast(context, response.msg)
        if (!response.msg.contains("success")) {
            activity?.let {
                val session = AppDatabase.getInstance()
                AnalyticsTracker.trackQuoteCreationSuccess(
                    it,
                    "${session.getEmployeeData()?.user_login_s}",
                    optyId,
                    createQuoteRequest?.contact_id,
                    createQuoteRequest?.pl,
                    createQuoteRequest?.ppl,
                    createQuoteRequest?.quantity,
                    response.msg
                )
            }
        }
        AppUtils.dismissProgressDialog()
        fetchQuote()
    }

    override fun onCreateQuoteSuccess(
        responseData: CreateQuoteResponse,
        createQuoteRequest: CreateQuoteRequest?
    ) {
        // Defers the follow-up by 10000 ms on the calling thread's looper, passing along the
        // response and request it received.
        val mHandler = Handler()
        mHandler.postDelayed(
            Runnable { onCreateQuoteDelayed(responseData, createQuoteRequest) },
            10000
        )
    }

    override fun onCreateQuoteFailed(
        throwable: String, createQuoteRequest: CreateQuoteRequest?,
        apiError: ApiError
    ) {
        // Any exception, such as requireView failing when the fragment has no view, skips the rest
        // of the block, analytics included, and is swallowed.
        try {
            requireView().findViewById<ProgressBar>(R.id.pv_quotation).visibility = View.GONE
            AppUtils.dismissProgressDialog()
            // These three error codes show the server message in a dialog, and any other failure
            // shows the throwable text as a toast. The concatenation turns a null msg into the
            // text "null".
            if (apiError.error_code == 321 || apiError.error_code == 322 || apiError.error_code == 323) {
                showMessageDialog(apiError.msg + "")
            } else {
                AppUtils.showToast(context, throwable)
            }
            activity?.let {
                val session = AppDatabase.getInstance()
                AnalyticsTracker.trackQuoteCreationFailure(
                    it,
                    "${session.getEmployeeData()?.user_login_s}",
                    throwable,
                    optyId,
                    createQuoteRequest?.contact_id,
                    createQuoteRequest?.pl,
                    createQuoteRequest?.ppl,
                    createQuoteRequest?.quantity
                )
            }
        } catch (ignored: Exception) {
        }
    }

    override fun onQuoteSuccess(
        responseData: QuoteResponse,
        quoteRequest: QuoteRequest?
    ) {
        // The scroll view becomes visible only after binding succeeds. An exception during binding
        // hides the progress bar and shows the error.
        try {
            AppUtils.dismissProgressDialog();
            // Must be assigned before bindQuoteData, which reads mQuoteData throughout.
            mQuoteData=responseData
            bindQuoteData();
            requireView().findViewById<ProgressBar>(R.id.pv_quotation).visibility = View.GONE
            requireView().findViewById<ScrollView>(R.id.sv_quotation).visibility=View.VISIBLE
        } catch (e: Exception) {
            // Uses the nullable view here, because requireView may be what failed.
            view?.findViewById<ProgressBar>(R.id.pv_quotation)?.visibility = View.GONE
            AppUtils.showToast(context, e.toString())

        }
    }

    /**
     * Failure path of fetchQuote: clears the progress UI, shows the error and records a quote
     * generation failure, swallowing exceptions as onCreateQuoteFailed does.
     */
    override fun onQuoteRequested(throwable: String, quoteRequest: QuoteRequest?) {
        try {
            AppUtils.dismissProgressDialog();
            requireView().findViewById<ProgressBar>(R.id.pv_quotation).visibility = View.GONE
            AppUtils.showToast(context, throwable);
            activity?.let {
                val session = AppDatabase.getInstance()
                AnalyticsTracker.trackQuoteGenerateFailure(
                    it,
                    "${session.getEmployeeData()?.user_login_s}",
                    throwable,
                    optyId
                )
            }

        } catch (ignored: Exception) {

        }
    }

    /**
     * Fills the quotation layout from mQuoteData and finishes with updateTotals; does nothing when
     * the fragment has no activity.
     */
    private fun bindQuoteData() {
        val context = activity
        if (context != null) {
            // quote_type picks the address source case-insensitively. "Individual" uses the
            // contact address, and "Quotation" or "UpdateAccount" use the account address. Any
            // other value binds no address and leaves pdfFileName unchanged.
            if (mQuoteData.quote_type.equals("Individual", ignoreCase = true)) {
                bindIndividualQuote()
            } else if (mQuoteData.quote_type.equals(
                    "Quotation",
                    ignoreCase = true
                ) || mQuoteData.quote_type.equals("UpdateAccount", ignoreCase = true)
            ) {
                bindAccountQuote()
            }

            requireView().findViewById<TextView>(R.id.quote_no_text_view).setText(mQuoteData.quote_num)

            requireView().findViewById<TextView>(R.id.financier_text_view).setText(mQuoteData.TM_financier)

            requireView().findViewById<TextView>(R.id.phone_text_view).setText(mQuoteData.cell_number)

            requireView().findViewById<TextView>(R.id.dealer_gstin_text_view)
                .setText(mQuoteData.TM_dealer_GST)
            requireView().findViewById<TextView>(R.id.customer_gstin_text_view)
                .setText(mQuoteData.customer_gst_in)
            requireView().findViewById<TextView>(R.id.product_description_text_view)
                .setText(mQuoteData.tm_Product_Description)
            requireView().findViewById<TextView>(R.id.unit_qty_text_view).setText(mQuoteData.QTY)
            requireView().findViewById<TextView>(R.id.tv_concorde_motors_txt)
                .setText(mQuoteData.TM_display_name)

            // The terms strings below are format templates from resources, and their placeholders
            // receive CurrencyFormatter output.
            val res = context.resources

            // Store the value from xml to a String variable (a message with placeholders)
            val productRemark4 = res.getString(R.string.terms_and_conditions_5)
            // Replace the placeholders with your desired values
            val productRemarkFinal4 =
                String.format(
                    productRemark4,
                    CurrencyFormatter.format(mQuoteData.TM_display_name),
                    CurrencyFormatter.format(mQuoteData.TM_pay_at)
                )
            requireView().findViewById<TextView>(R.id.terms_and_conditions_5).text = productRemarkFinal4

            val productRemark2 = res.getString(R.string.terms_and_conditions_9)
            // Replace the placeholders with your desired values
            val productRemarkFinal2 =
                String.format(
                    productRemark2,
                    CurrencyFormatter.format(mQuoteData.TM_Jurisdiction_City)
                )
            requireView().findViewById<TextView>(R.id.terms_and_conditions_9).text = productRemarkFinal2

            // Exact, case-sensitive match: "GST" and "IGST" hide clause 16. Every other tax
            // category, including a differently cased one, shows the clause filled with the
            // organisation terms.
            if (mQuoteData.tax_category == "GST") {
                requireView().findViewById<TextView>(R.id.terms_and_condition_16).visibility = View.GONE
            } else if (mQuoteData.tax_category == "IGST") {
                requireView().findViewById<TextView>(R.id.terms_and_condition_16).visibility = View.GONE
            } else {
                requireView().findViewById<TextView>(R.id.terms_and_condition_16).visibility = View.VISIBLE
                val productRemark = res.getString(R.string.terms_and_conditions_16)
                // Replace the placeholders with your desired values
                val productRemarkFinal =
                    String.format(
                        productRemark,
                        CurrencyFormatter.format(mQuoteData.tm_Org_Term_Condition)
                    )
                requireView().findViewById<TextView>(R.id.terms_and_condition_16).text = productRemarkFinal
            }
            // Parses created with a pattern that ends in a literal Z and shows it as day, short
            // month name and year.
            requireView().findViewById<TextView>(R.id.date_text_view).text =
                AuthManager.formatDate(mQuoteData.created, "yyyy-MM-dd'T'HH:mm:ss'Z'", "dd-MMM-yyyy")
            requireView().findViewById<TextView>(R.id.delivery_address_text_view).text =
                mQuoteData.delivery_location
            // Runs last, so the totals come from the same mQuoteData that the text fields show.
            updateTotals()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first grant result is checked; a denial or another request code does nothing.
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                createPdf(requireView().findViewById<LinearLayout>(R.id.quotation_view))
            }
        }
    }

    /**
     * Builds the PDF from the quotation_view layout. pdfFileName must already be set by a
     * successful binding, or createPdf only shows the failure toast.
     */
    override fun onComplete() {
        AppLogger.info("Craete pdf called")
        createPdf(requireView().findViewById<LinearLayout>(R.id.quotation_view))
    }

    /**
     * Decodes the PNG bytes back to a bitmap and draws it on one page of 595 by 842; when decoding
     * fails it returns with no page added. The scale fits the image inside 90% of the page on both
     * axes and keeps its aspect ratio, e.g. a 1070 by 1500 image gives min(535.5/1070, 757.8/1500)
     * ≈ min(0.5005, 0.5052) = 0.5005.
     */
    private fun writeImagePdf(document: PdfDocument, data: ByteArray) {
        val image = BitmapFactory.decodeByteArray(data, 0, data.size) ?: return
        val page = document.startPage(PdfDocument.PageInfo.Builder(595, 842, 1).create())
        val scale = minOf(scaleDimension(595f) / image.width, scaleDimension(842f) / image.height)
        page.canvas.scale(scale, scale)
        page.canvas.drawBitmap(image, 0f, 0f, null)
        document.finishPage(page)
    }

    private fun scaleDimension(originalDimension: Float): Float {
        // Returns 90% of the given size, e.g. 595 gives 535.5.
        return 90f * originalDimension / 100
    }

    /**
     * Computes the unit amount, the line amount and total = speed_gov × QTY + unit amount × QTY,
     * then writes the total in words. For example, unit_price 0, adjusted list 1000 and discount
     * 10% give 900. A One-Time price with rollup 200 raises that to 1100, and a non-bundle with
     * QTY 2 and speed_gov 50 gives 2200 + 100 = 2300.00.
     */
    private fun updateTotals() {
        val speedGovPrice = SafeDoubleParser.INSTANCE.parseDouble(mQuoteData.speed_gov)
        val quantity = SafeDoubleParser.INSTANCE.parseDouble(mQuoteData.QTY)
        val totalSpeedGovAmnt = speedGovPrice * quantity
        // Exact, case-sensitive comparisons, so "Bundle" or "one-time" count as "N".
        val pb: String = if (mQuoteData.prod_type.equals("bundle")) {
            "Y"
        } else {
            "N"
        }
        var ot: String
        ot = if (mQuoteData.price_type.equals("One-Time")) {
            "Y"
        } else {
            "N"
        }
        var adjListAmnt = 0.0
        // Blank fields are passed to the parser as an empty string instead of the raw value.
        val uPr = if (mQuoteData.unit_price.isBlank()) SafeDoubleParser.INSTANCE.parseDouble("") else SafeDoubleParser.INSTANCE.parseDouble(
            mQuoteData.unit_price
        );
        val adjListPr = if (mQuoteData.adjusted_List_Price.isBlank()) SafeDoubleParser.INSTANCE.parseDouble("") else SafeDoubleParser.INSTANCE.parseDouble(
            mQuoteData.adjusted_List_Price
        );
        val disPr = if (mQuoteData.discount_percent.isBlank()) SafeDoubleParser.INSTANCE.parseDouble("") else SafeDoubleParser.INSTANCE.parseDouble(
            mQuoteData.discount_percent
        );
        val disAmt = if (mQuoteData.discount_amount.isBlank()) SafeDoubleParser.INSTANCE.parseDouble("") else SafeDoubleParser.INSTANCE.parseDouble(
            mQuoteData.discount_amount
        )

        //No pricing at individual level
        if (uPr == 0.0) {
            // Applies the discount percent first, e.g. 1000 at 10% gives 900. If that comes to 0,
            // the flat discount amount is subtracted instead, and if that is also 0 the
            // undiscounted list price is kept.
            adjListAmnt = (adjListPr * (100 - disPr)) / 100
            if (adjListAmnt == 0.0) {
                adjListAmnt = adjListPr - disAmt
                if (adjListAmnt == 0.0) {
                    adjListAmnt = adjListPr
                }
            }
        }
        //With pricing at individual level
        else {
            adjListAmnt = 0.0
        }
        val rollupAmt = SafeDoubleParser.INSTANCE.parseDouble(mQuoteData.rollup_Amount)
        // Only a One-Time price keeps an amount: a nonzero rollup is added to it, or replaces it
        // when it is 0. Any other price type resets it to 0.
        if (ot.equals("Y", ignoreCase = true)) {
            if (rollupAmt != 0.0) {
                if (adjListAmnt != 0.0) {
                    adjListAmnt = rollupAmt + adjListAmnt
                } else {
                    adjListAmnt = rollupAmt
                }
            }
        } else {
            adjListAmnt = 0.0
        }
        // Bundles always show a zero unit amount, so their total is only the speed governor part.
        if (pb.equals("Y", ignoreCase = true)) {
            adjListAmnt = 0.0;
        }
        val totalAdjListAmnt = adjListAmnt * quantity
        val total = totalSpeedGovAmnt + totalAdjListAmnt
        // Locale.US ensures a dot as the decimal separator for the split below; the unit and
        // amount fields use the default locale.
        val totalText = String.format(Locale.US, "%.2f", total)
        requireView().findViewById<TextView>(R.id.unit_price_text_view).text = String.format("%.2f", adjListAmnt)
        requireView().findViewById<TextView>(R.id.amount_text_view).text = String.format("%.2f", totalAdjListAmnt)
        requireView().findViewById<TextView>(R.id.total_amount_text_view).text = totalText
        // Splits the total into rupees and paise, e.g. "2300.50" gives "2300" and "50" and adds a
        // paise phrase, while "2300.00" ends after the rupees.
        val items = totalText.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        if (items.size > 0) {
            val rupees = items.get(0)
            val paise = items.get(1)
            if (!paise.equals("00", ignoreCase = true)) {
                requireView().findViewById<TextView>(R.id.rupees_text_view).text =
                    "Rupees " + NumberToWords.toWords(rupees) + " and paise " + NumberToWords.toWords(
                        paise
                    ) + " only"
            } else {
                requireView().findViewById<TextView>(R.id.rupees_text_view).text =
                    "Rupees " + NumberToWords.toWords(rupees) + " only"
            }
        }
    }

    /**
     * Refuses to write while pdfFileName is empty, creates the pv_lead folder when it is missing
     * and rejects a file name that resolves outside it. It then renders, writes and shares the
     * PDF. Any exception inside the try shows the failure toast.
     */
    private fun createPdf(sometext: View) {
        AppLogger.info("in createInvoiceToPdf : $pdfFileName")
        if (pdfFileName.isEmpty()) {
            AppUtils.showToast(activity, getString(R.string.send_quote_fail_msg))
            return
        }
        val pdfFolder = File(
            "data/data/" + AuthManager.getPackageName() + "/files/",
            "pv_lead"
        )
        if (!pdfFolder.exists()) {
            // mkdir creates only the last path segment; if the folder cannot be made, opening the
            // output stream below throws into the catch.
            pdfFolder.mkdir()
        }
        val file = File(
            pdfFolder,
            pdfFileName
        )
        // pdfFileName is built from the customer name, so a name containing "../" or a separator
        // could resolve elsewhere; such a file is rejected here.
        if (!isInsideFolder(pdfFolder, file)) {
            AppUtils.showToast(activity, getString(R.string.send_quote_fail_msg))
            return
        }
        // Runs before the try, so the catch below does not cover it; the view must have nonzero
        // width and height.
        val bitmap = captureView(sometext)

        try {
            val document = PdfDocument()
            val stream = ByteArrayOutputStream()
            // PNG is lossless, so the quality value 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            val data = stream.toByteArray()

            writeImagePdf(document, data)
            // The document is closed even when writing fails, and use closes the file stream.
            try {
                FileOutputStream(file).use { document.writeTo(it) }
            } finally {
                document.close()
            }
            // The share helper receives an empty string rather than null when no email was passed.
            if (emailTo == null) emailTo = ""
            activity?.let { context ->
                getShareUri(file)?.let { uri ->
                    CallHelper.shareFile(
                        context, emailTo, "", "", uri
                    )
                }
            }
        } catch (e: Exception) {
            AppUtils.showToast(activity, getString(R.string.send_quote_fail_msg))
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symlinks are resolved first. The appended
     * separator stops a sibling such as pv_lead2 from passing the prefix test. Returns false when
     * a path cannot be resolved.
     */
    private fun isInsideFolder(folder: File, file: File): Boolean {
        return try {
            val folderPath = folder.canonicalPath + File.separator
            file.canonicalPath.startsWith(folderPath)
        } catch (e: IOException) {
            false
        }
    }

    private fun captureView(view: View): Bitmap {
        // Creates an ARGB_8888 bitmap at the view's current size. createBitmap throws when either
        // dimension is 0, so the view must already be laid out.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val bgDrawable = view.background
        // Without a background the image gets a white fill instead of transparent pixels.
        if (bgDrawable != null) bgDrawable.draw(canvas) else canvas.drawColor(Color.WHITE)
        view.draw(canvas)
        return bitmap
    }

    /**
     *
     * @param sharePdfFile File to share
     * @return Uri
     */
    private fun getShareUri(sharePdfFile: File): Uri? {
        AppLogger.info("sharePdfFile.exists()  : " + sharePdfFile.exists())
        // Builds a content URI through the FileProvider registered under the package name plus
        // ".provider"; the file must lie in a path that this provider exposes.
        val uri = activity?.let {
            FileProvider.getUriForFile(
                it, activity?.packageName + ".provider", sharePdfFile
            )
        }
        uri!!

        // Grants read and write access on the URI to every activity that matches a plain
        // ACTION_VIEW intent with no data.
        val intent = Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val resInfoList = activity?.packageManager?.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        if (resInfoList != null) {
            for (resolveInfo in resInfoList) {
                val packageName = resolveInfo.activityInfo.packageName
                activity?.grantUriPermission(
                    packageName, uri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
        }
        AppLogger.info("PDF URI : $uri")
        return uri
    }

    /**
     * Binds the account name and account_address, and names the PDF after the account. Optional
     * lines are made visible only when non-empty and are never hidden again, so a rebind leaves
     * earlier values in fields that later become empty. The state line is always shown.
     */
    private fun bindAccountQuote() {
        requireView().findViewById<TextView>(R.id.contact_name_text_view).text = mQuoteData.acc_name
        pdfFileName = "Quotation for " + mQuoteData.acc_name + ".pdf"

        val acc = mQuoteData.account_address
        requireView().findViewById<TextView>(R.id.street_address_text_view).text = acc.acc_street_address1
        if (acc.acc_street_address2.length > 0) {
            requireView().findViewById<TextView>(R.id.street_address2_text_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.street_address2_text_view).text = acc.acc_street_address2
        }
        if (acc.city.length > 0) {
            requireView().findViewById<TextView>(R.id.city_text_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.city_text_view).text = acc.city
        }
        if (acc.zipcode.length > 0) {
            requireView().findViewById<TextView>(R.id.postal_code_text_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.postal_code_text_view).text = acc.zipcode
        }
        if (acc.taluka.length > 0) {
            requireView().findViewById<TextView>(R.id.taluka_text_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.taluka_text_view).text = acc.taluka
        }
        if (acc.district.length > 0) {
            requireView().findViewById<TextView>(R.id.district_text_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.district_text_view).text = acc.district
        }
        requireView().findViewById<TextView>(R.id.state_text_view).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.state_text_view).text = acc.state.name
        if (acc.country.length > 0) {
            requireView().findViewById<TextView>(R.id.country_text_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.country_text_view).text = acc.country
        }
        requireView().findViewById<TextView>(R.id.mobile_no_text_view).text =
            mQuoteData.acc_main_contact_num
    }

    /**
     * Fills the same fields as bindAccountQuote, but from the contact name and address. The mobile
     * field shows both numbers in the form "(R)-(home) (O)-(work)".
     */
    private fun bindIndividualQuote() {
        requireView().findViewById<TextView>(R.id.contact_name_text_view).text = mQuoteData.contact_full_name
        pdfFileName = "Quotation for " + mQuoteData.contact_full_name + ".pdf"

        val add = mQuoteData.address
        requireView().findViewById<TextView>(R.id.street_address_text_view).text = add.street_address1
        if (add.street_address2.length > 0) {
            requireView().findViewById<TextView>(R.id.street_address2_text_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.street_address2_text_view).text = add.street_address2
        }
        if (add.city.length > 0) {
            requireView().findViewById<TextView>(R.id.city_text_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.city_text_view).text = add.city
        }
        if (add.zipcode.length > 0) {
            requireView().findViewById<TextView>(R.id.postal_code_text_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.postal_code_text_view).text = add.zipcode
        }
        if (add.taluka.length > 0) {
            requireView().findViewById<TextView>(R.id.taluka_text_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.taluka_text_view).text = add.taluka
        }
        if (add.district.length > 0) {
            requireView().findViewById<TextView>(R.id.district_text_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.district_text_view).text = add.district
        }
        requireView().findViewById<TextView>(R.id.state_text_view).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.state_text_view).text = add.state.name
        if (add.country.length > 0) {
            requireView().findViewById<TextView>(R.id.country_text_view).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.country_text_view).text = add.country
        }
        requireView().findViewById<TextView>(R.id.mobile_no_text_view).text =
            ("(R)-(" + mQuoteData.home_ph_number + ") (O)-(" + mQuoteData.work_ph_number + ")")
    }

}
