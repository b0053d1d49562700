/*
 * Carries five non-null strings; data class equality compares all five values.
 */
package com.peldera.pvleadmanagement.data.api.digialCheckIn

data class AccuracyRequest(
    val division_id:String,
    val login_name :String,
    val app_name :String,
    val platform :String,
    val app_version :String,
)
