/*
 * Holds an otp_token, as PasswordRequest does, plus success and msg strings.
 */
package com.peldera.pvleadmanagement.data.api.forgotpassword

data class VerifyOtpResponse(
    var app_name: String,
    var phone_number: String,
    var otp_token: String,
    var success: String,
    var msg: String
)
