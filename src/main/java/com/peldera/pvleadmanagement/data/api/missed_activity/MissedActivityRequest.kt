/*
 * Paged missed-activity query for one primary employee, where the row count and offset are
 * mutable.
 */
package com.peldera.pvleadmanagement.data.api.missed_activity

data class MissedActivityRequest(
    var number_of_rows: Int,
    var offset : Int,
    val PRIMARY_EMPLOYEE_ID: String,
    var is_model_score_sort: String = "true",
    var si_pilot: String? = "true"
)
