/*
 * Pairs an OTP number with a phone number and a message reference.
 */
package com.peldera.pvleadmanagement.data.api.forgotpassword

data class VerifyOtpRequest(
    var app_name:String,
    var otp_number:String,
    var phone_number:String,
    var msg_ref_no:String
)
