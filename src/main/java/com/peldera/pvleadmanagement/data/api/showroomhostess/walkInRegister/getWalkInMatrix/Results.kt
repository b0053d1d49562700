/*
 * Pairs a division's total count with its detail rows, a list that may be null.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix

data class Results(
    var total_count : Int,
    var division_name : String ,
    var detailed_matrix: ArrayList<DetailedMatrix>?
)
