/*
 * Carries a phone number, an OTP token, a password and its repeat, all as strings.
 */
package com.peldera.pvleadmanagement.data.api.forgotpassword

data class PasswordRequest(
    var app_name: String,
    var phone_number:String,
    var otp_token:String,
    var password:String,
    var re_password:String,
    var device_id:String
)
