/*
 * One page of contact search results, bounded by start and end, plus the overall total_results
 * count.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch

data class SHContactSearchResponse(

    val end: Int,
    val result: List<com.peldera.pvleadmanagement.data.api.searchmodel.Result>,
    val start: Int,
    val total_results: Int
)
