package unnamed

/**
 * The actions an enquiry card's menu offers at each sales stage. The titles are the ones
 * OptyListAdapter3 acts on.
 */
object StageMenuProvider {
    private const val UPDATE = "Update Enquiry"
    private const val QUALIFY = "Qualify"
    private const val ACTIVITY_LOG = "Activity Log"
    private const val CREATE_QUOTE = "Create Quote"
    private const val FETCH_QUOTE = "Fetch Quote"
    private const val CHECK_EDD = "Check EDD"
    private const val CONSENT = "Consent/Customer Hash"
    private const val FEEDBACK = "View Feedback"
    private const val ORDER_DETAILS = "Order Details"
    private const val LOST = "Mark as Lost"
    private const val SMS = "SMS"

    /** 02a Pink Form, no quote yet. */
    @JvmStatic
    fun pinkFormMenu() = arrayListOf(UPDATE, QUALIFY, ACTIVITY_LOG, CREATE_QUOTE, CONSENT, FEEDBACK, LOST, SMS)

    /** 02a Pink Form with a quote. */
    @JvmStatic
    fun pinkFormQuoteMenu() = arrayListOf(UPDATE, QUALIFY, ACTIVITY_LOG, FETCH_QUOTE, CONSENT, FEEDBACK, LOST, SMS)

    /** 02 Open Green Form, no quote yet. */
    @JvmStatic
    fun greenFormMenu() = arrayListOf(UPDATE, ACTIVITY_LOG, CREATE_QUOTE, CHECK_EDD, CONSENT, FEEDBACK, LOST, SMS)

    /** 02 Open Green Form with a quote. */
    @JvmStatic
    fun greenFormQuoteMenu() = arrayListOf(UPDATE, ACTIVITY_LOG, FETCH_QUOTE, CHECK_EDD, CONSENT, FEEDBACK, LOST, SMS)

    /** 03 Open Yellow / Booked. */
    @JvmStatic
    fun bookedMenu() = arrayListOf(ACTIVITY_LOG, FETCH_QUOTE, CHECK_EDD, ORDER_DETAILS, FEEDBACK, SMS)

    /** 06 Sale Closed and 07 Closed Lost. */
    @JvmStatic
    fun closedStageMenu() = arrayListOf(ORDER_DETAILS, FEEDBACK, SMS)

    /** Any other stage; Update Enquiry only where openUpdateFlow opens a form (04 Vehicle Allotted, 05 Invoice Printed). */
    @JvmStatic
    fun defaultMenu(stage: String?) = arrayListOf(ACTIVITY_LOG, LOST, SMS)
        .apply { if (stage == "04 Vehicle Allotted" || stage == "05 Invoice Printed") add(0, UPDATE) }
}
