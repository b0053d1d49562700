package com.peldera.pvleadmanagement.data.api.finanicer_type

/**
 * Same fields as FinancierData, but a distinct type that cannot be swapped in.
 */
data class Doc(
    val NAME_s: String,
    val ROW_ID: String,
    val X_BU_UNIT_s: String,
    val MARKET_TYPE_CD_s: String? = null
) {
    // Text form is the name alone
    override fun toString(): String = NAME_s
}
