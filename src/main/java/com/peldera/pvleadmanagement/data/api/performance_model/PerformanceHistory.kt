/*
 * Wraps the YearResult entries; results can be null, so callers must check.
 */
package com.peldera.pvleadmanagement.data.api.performance_model

data class PerformanceHistory(
    val results: List<YearResult>?
)
