/*
 * Carries the app name, version, platform and device identity of a user registering for check-in.
 */
package com.peldera.pvleadmanagement.data.api.checkinregistration

data class CheckInUserRequest(
    val app_name: String,
    val device_id: String,
    val device_make: String,
    val device_model: String,
    val platform: String,
    val app_version:String
)
