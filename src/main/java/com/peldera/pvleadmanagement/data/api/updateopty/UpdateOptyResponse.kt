/*
 * Pairs two required, non-null strings, id and msg, in one immutable value with generated equality
 * and copy.
 */
package com.peldera.pvleadmanagement.data.api.updateopty

data class UpdateOptyResponse(
    val id: String,
    val msg: String
)
