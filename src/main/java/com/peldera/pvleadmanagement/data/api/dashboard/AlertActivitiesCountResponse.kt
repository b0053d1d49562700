/*
 * Holds four activity counts, all as strings, so any arithmetic on them needs parsing first.
 */
package com.peldera.pvleadmanagement.data.api.dashboard

data class AlertActivitiesCountResponse(
    val todays_pending_activities_count: String,
    val total_pending_activities_count: String,
    val mtd_activities_created_count: String,
    val total_alert_activity_created_count: String,
)
