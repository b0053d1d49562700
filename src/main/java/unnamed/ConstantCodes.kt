package unnamed

/**
 * Codes the hostess's enquiry form compares against.
 */
object ConstantCodes {
    /** The customer category whose panchayat field stays editable. */
    const val Ominity_Catgory_Def = "Ominity"
}
