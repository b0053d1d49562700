package com.peldera.pvleadmanagement.data.api.td_feedback

import java.io.Serializable

/**
 * Asks for the test-drive feedback of one enquiry (opty_id); request_type names the kind of
 * feedback asked for.
 */
data class TdFeedbackRequest(
    val opty_id: String?,
    val request_type: String?,
    val app_name: String?
) : Serializable
