/*
 * Campaign reference that holds only a single read-only String id.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty

data class CampainDetails(
    val id: String
)
