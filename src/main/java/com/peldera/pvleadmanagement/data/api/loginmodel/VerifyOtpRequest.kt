/*
 * Carries a device id, app name and OTP number. It implements java.io.Serializable, so an instance
 * can be put into an Intent extra or a Bundle.
 */
package com.peldera.pvleadmanagement.data.api.loginmodel

import java.io.Serializable

data class VerifyOtpRequest(
    val device_id: String,
    val app_name: String,
    val otp_number:String
): Serializable
