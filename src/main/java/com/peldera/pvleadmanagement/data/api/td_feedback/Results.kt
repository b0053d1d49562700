package com.peldera.pvleadmanagement.data.api.td_feedback

/**
 * One test-drive feedback of an enquiry, as the feedback search lists it.
 */
data class Results(
    val opty_id: String?,
    val customer_full_name: String?,
    val customer_phone_number: String?,
    val td_done_date: String?,
    val feedback_type: String?,
    val comments: String?,
    val average_rating: String?,
    val ca_full_name: String?,
    val model_name: String?
)
