/*
 * Pairs an actual booking count with its target, both held as strings.
 */
package com.peldera.pvleadmanagement.data.api.dashboard

data class DashboardBookingResponse(
    val booking_yf_count_actual: String,
    val booking_yf_count_target: String
)
