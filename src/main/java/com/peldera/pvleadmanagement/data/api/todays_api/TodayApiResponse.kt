/*
 * Holds today's actual and target activity counts, both kept as strings.
 */
package com.peldera.pvleadmanagement.data.api.todays_api

data class TodayApiResponse(
    val today_activities_count_actual: String,
    val today_activities_count_target: String
)
