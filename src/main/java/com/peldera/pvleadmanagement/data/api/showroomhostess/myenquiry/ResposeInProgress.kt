/*
 * Pairs a total count with a nullable list of Data items.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry

data class ResposeInProgress(
    val total_count: Int,
    val data: ArrayList<Data>?
)
