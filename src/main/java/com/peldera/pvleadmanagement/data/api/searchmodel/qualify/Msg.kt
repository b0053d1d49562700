/*
 * Pairs a numeric error code with its error message text.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel.qualify

data class Msg(
    val error_code: Int,
    val error_msg: String
)
