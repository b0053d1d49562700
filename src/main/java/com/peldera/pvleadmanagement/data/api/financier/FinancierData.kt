package com.peldera.pvleadmanagement.data.api.financier

/**
 * Only MARKET_TYPE_CD_s may be absent; it defaults to null.
 */
data class FinancierData(
    val NAME_s: String,
    val ROW_ID: String,
    val X_BU_UNIT_s: String,
    val MARKET_TYPE_CD_s: String? = null
) {
    // Text form is the name alone
    override fun toString(): String = NAME_s
}
