/*
 * Groups the filters and row-paging values for an activity search.
 */
package com.peldera.pvleadmanagement.data.api.search_activity

data class SearchActivityRequest(
    val activity_id: String,
    val activity_status: String,
    val activity_type: String,
    val end_date: String,
    var number_of_row: String,
    val opty_id: String?,
    val ppl: String,
    val sales_stage: String,
    val start_date: String,
    var start_row: String,
    val PRIMARY_EMPLOYEE_ID: String,
    var si_pilot: String? = "true",
    var lead_category: String = ""
)
