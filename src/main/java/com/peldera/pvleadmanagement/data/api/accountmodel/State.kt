package com.peldera.pvleadmanagement.data.api.accountmodel

import java.io.Serializable

/**
 * code is mutable and may be changed after creation; state is fixed.
 */
data class State(
    var code: String?,
    val state: String?
):Serializable {
    /** The state name (QuotationDetailFragment and the account screens read state.name). */
    val name: String? get() = state
}
