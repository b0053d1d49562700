/*
 * Wraps a mutable list of FinancierData records, each printing as its name.
 */
package com.peldera.pvleadmanagement.data.api.financier

import java.util.ArrayList

data class FinancierResponse(
    val docs: ArrayList<FinancierData>
)
