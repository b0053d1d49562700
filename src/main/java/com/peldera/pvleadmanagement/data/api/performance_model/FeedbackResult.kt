/*
 * Holds one month's visit total and average rating for a feedback type; only month can be
 * reassigned.
 */
package com.peldera.pvleadmanagement.data.api.performance_model

data class FeedbackResult(
    var month: Int,
    val year: Int,
    val total_visit: Int,
    val avg_rating: Float,
    val feedback_type: String
)
