/*
 * Carries app name, phone number, otp_token, password, re_password and device id, all mutable and
 * non-null.
 */
package com.peldera.pvleadmanagement.data.api.forgotpassword

data class NewPasswordRequest(
    var app_name: String,
    var phone_number: String,
    var otp_token: String,
    var password: String,
    var re_password: String,
    var device_id: String
)
