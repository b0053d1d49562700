/*
 * Holds one month's green-form, retail and yellow-form targets for a dse_lead_position_id, with
 * the same target fields as MonthData.
 */
package com.peldera.pvleadmanagement.data.api.performance_model

/**
 * Only retail_target is a var, so it alone can be changed after construction.
 */
data class Result(
    val dse_lead_position_id: String,
    val green_form_target: Int,
    val green_form_target_avg: Int,
    val green_form_target_by_dsadmin: Int,
    val month : Int,
    var retail_target: Int,
    val retail_target_avg: Int,
    val retail_target_by_dsadmin: Int,
    val year: Int,
    val yellow_form_target: Int,
    val yellow_form_target_avg: Int,
    val yellow_form_target_by_dsadmin: Int
)
