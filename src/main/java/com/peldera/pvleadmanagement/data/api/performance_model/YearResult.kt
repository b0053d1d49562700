/*
 * Groups MonthData entries under a financial year; month_data can be replaced.
 */
package com.peldera.pvleadmanagement.data.api.performance_model

data class YearResult(
    val financial_year: String,
    var month_data: List<MonthData>
)
