/*
 * Wraps the FeedbackResult rows; results can be null, so callers must check.
 */
package com.peldera.pvleadmanagement.data.api.performance_model

data class PerformanceFeedbackResponse(
    val results: List<FeedbackResult>?
)
