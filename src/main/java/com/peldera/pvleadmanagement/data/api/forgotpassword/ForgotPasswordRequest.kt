/*
 * Carries a username, an app name and a device id; any may be null.
 */
package com.peldera.pvleadmanagement.data.api.forgotpassword

data class ForgotPasswordRequest(
    var username: String?,
    var app_name:String?,
    var device_id:String?
)
