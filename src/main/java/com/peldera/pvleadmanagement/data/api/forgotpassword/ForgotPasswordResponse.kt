/*
 * Holds success, msg, msg_ref_no and phone_number as mutable strings that can never be null.
 */
package com.peldera.pvleadmanagement.data.api.forgotpassword

data class ForgotPasswordResponse(
    var success: String,
    var msg: String,
    var msg_ref_no: String,
    var phone_number: String
)
