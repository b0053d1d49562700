/*
 * Response with a numeric error code, a message and a non-nullable tma_flag Boolean.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel.qualify

data class DivisionCheckResponse(
    val error_code: Int,
    val msg: String,
    val tma_flag: Boolean
)
