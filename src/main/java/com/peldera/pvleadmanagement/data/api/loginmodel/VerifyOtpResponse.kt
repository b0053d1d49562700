/*
 * Holds the result of OTP verification as a Boolean status plus a message string.
 */
package com.peldera.pvleadmanagement.data.api.loginmodel

data class VerifyOtpResponse(
    val status: Boolean,
    val message: String
)
