/*
 * Holds a list of Result items plus start, end and total_results integers.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

data class SearchConatactResponse(
    val end: Int,
    val result: List<Result>,
    val start: Int,
    val total_results: Int
)
