/*
 * Carries one lead's monthly green-form, retail and yellow-form targets, each given as a plain
 * value, an average and a by-dsadmin figure.
 */
package com.peldera.pvleadmanagement.data.api.performance_model

data class MonthData(
    val green_form_target: Int,
    val green_form_target_avg: Int,
    val green_form_target_by_dsadmin: Int,
    val lead_id: String,
    val month: Int,
    val retail_target: Int,
    val retail_target_avg: Int,
    val retail_target_by_dsadmin: Int,
    val year: Int,
    val yellow_form_target: Int,
    val yellow_form_target_avg: Int,
    val yellow_form_target_by_dsadmin: Int
)
