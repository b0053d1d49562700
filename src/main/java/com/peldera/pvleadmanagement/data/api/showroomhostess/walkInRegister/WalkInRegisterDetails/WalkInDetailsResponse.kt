/*
 * Pairs a total count with one Result value, both mutable and Serializable.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails

import java.io.Serializable

data class WalkInDetailsResponse(
    var total_count: Int,
    var results: Result
): Serializable
