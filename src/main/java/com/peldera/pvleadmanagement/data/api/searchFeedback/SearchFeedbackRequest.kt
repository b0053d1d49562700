/*
 * Bundles nine nullable String search filters, and implementing Serializable lets the request
 * travel in Java-serialized form.
 */
package com.peldera.pvleadmanagement.data.api.searchFeedback

import java.io.Serializable

data class SearchFeedbackRequest(
    val size: String?,
    var offset: String?,
    val feedback_type: String?,
    val customer_first_name: String?,
    val customer_last_name: String?,
    val mobile_number: String?,
    val opty_id: String?,
    val rating: String?,
    val app_name: String?
) : Serializable
