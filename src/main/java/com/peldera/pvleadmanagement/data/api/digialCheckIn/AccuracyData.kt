/*
 * Groups four nullable text fields with a Double radius, which is the only field here that cannot
 * be null.
 */
package com.peldera.pvleadmanagement.data.api.digialCheckIn

data class AccuracyData(
    val last_checkin_dt: String?,
    val radius: Double,
    val check_in_window_status: String?,
    val check_in_window: String?,
    val check_in_status: String?,
)
