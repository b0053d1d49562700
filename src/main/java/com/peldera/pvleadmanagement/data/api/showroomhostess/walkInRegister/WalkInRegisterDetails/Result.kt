/*
 * Pairs a non-null total_count with an ArrayList of Results; both fields are required.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails

import java.io.Serializable

data class Result(
    var total_count: Int,
    var results: ArrayList<Results>
): Serializable
