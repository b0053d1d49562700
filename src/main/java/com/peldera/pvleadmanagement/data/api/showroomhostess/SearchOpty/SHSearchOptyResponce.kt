/*
 * Opportunity search result: an Int total plus the list of Details entries.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty

data class SHSearchOptyResponce(
    val total: Int,
    val details: List<Details>
)
