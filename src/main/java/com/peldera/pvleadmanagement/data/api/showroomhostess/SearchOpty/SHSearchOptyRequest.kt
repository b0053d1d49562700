/*
 * Opportunity search request paged by String size and offset; is_contact_search defaults to
 * "false" and sales_stage_name may be null.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty

data class SHSearchOptyRequest(
    var size: String,
    var offset: String,
    val employee_id: String,
    val contact_id: String,
    val phone_number: String,
    var is_contact_search: String = "false",
    var sales_stage_name: String?
)
