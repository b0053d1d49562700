/*
 * Holds one page of ResultX items along with its start, end and total result count.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

data class AccountResponse(
    val end: Int,
    val result: List<com.peldera.pvleadmanagement.data.api.searchmodel.ResultX>,
    val start: Int,
    val total_results: Int
)
