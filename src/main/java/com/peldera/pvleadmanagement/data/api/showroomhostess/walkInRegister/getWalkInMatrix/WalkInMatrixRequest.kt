/*
 * Carries the type, date range and walk-in type for a matrix request, with dates as unchecked
 * strings.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix

import java.io.Serializable

data class WalkInMatrixRequest(
    var type : String ,
    var start_date: String,
    var end_date: String,
    var walkin_type : String
):Serializable
