/*
 * Holds a two-field reply whose success flag is a String, not a Boolean.
 */
package com.peldera.pvleadmanagement.data.api.registerdevice

data class FCMTokenResponse(
    val success: String,
    val msg: String
)
