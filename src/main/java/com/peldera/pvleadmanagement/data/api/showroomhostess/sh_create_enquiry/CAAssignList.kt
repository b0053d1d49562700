/*
 * Pairs a total count with a non-null list of CAAssignListResponse entries.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry

data class CAAssignList(
    val total_count: Int,
    val data: List<CAAssignListResponse>
)
