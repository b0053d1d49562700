package com.peldera.pvleadmanagement.data.api.order_details

/**
 * Updates the finance stage of an enquiry.
 */
data class FinStageUpdateRequest(
    val opty_id: String?
)
