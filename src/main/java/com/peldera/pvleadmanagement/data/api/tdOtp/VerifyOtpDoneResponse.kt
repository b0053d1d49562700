/*
 * Response pairing a non-null Boolean status with a non-null message String.
 */
package com.peldera.pvleadmanagement.data.api.tdOtp

data class VerifyOtpDoneResponse(
    val status: Boolean,
    val message: String

)
