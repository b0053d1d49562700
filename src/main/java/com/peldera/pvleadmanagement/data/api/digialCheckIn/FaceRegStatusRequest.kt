/*
 * Holds three non-null strings whose names match three of the five fields in AccuracyRequest.
 */
package com.peldera.pvleadmanagement.data.api.digialCheckIn

data class FaceRegStatusRequest(
    val app_name : String,
    val platform : String,
    val app_version: String,
)
