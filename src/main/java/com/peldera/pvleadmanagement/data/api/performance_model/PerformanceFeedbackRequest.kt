/*
 * Optional filters for a performance feedback query; it implements java.io.Serializable.
 */
package com.peldera.pvleadmanagement.data.api.performance_model

import java.io.Serializable

data class PerformanceFeedbackRequest(
    val year_range: String?,
    val feedback_type: String?,
    val app_name: String?
) : Serializable
