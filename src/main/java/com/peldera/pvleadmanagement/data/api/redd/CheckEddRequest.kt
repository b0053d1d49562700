/*
 * Pairs two required string identifiers, neither of which can be null.
 */
package com.peldera.pvleadmanagement.data.api.redd

data class CheckEddRequest(
    val opty_id: String,
    val uq_id: String
)
