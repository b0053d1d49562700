/*
 * Holds seven non-null strings; latitude and longitude are kept as text, so callers convert
 * coordinates to String first.
 */
package com.peldera.pvleadmanagement.data.api.digialCheckIn

data class DigialCheckInRequest(
 val profile_picture: String,
 val latitude: String,
 val longitude: String,
 val device_id: String,
 val app_name:String,
 val platform:String,
 val version_no:String,
)
