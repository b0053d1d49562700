package com.peldera.pvleadmanagement.data.api.tdOtp

/**
 * status tells whether the OTP sent to the customer was verified.
 */
data class VerifyOtpResponse(
    val status: Boolean,
    val message: String
)
