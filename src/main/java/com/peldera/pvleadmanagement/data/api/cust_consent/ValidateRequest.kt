/*
 * Groups five strings: contact id, OTP number, opty id, app name and platform.
 */
package com.peldera.pvleadmanagement.data.api.cust_consent

data class ValidateRequest(
    val contact_id: String,
    val otp_number: String,
    val opty_id: String,
    val app_name: String,
    val platform: String
)
