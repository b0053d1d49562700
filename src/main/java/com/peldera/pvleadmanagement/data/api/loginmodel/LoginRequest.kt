/*
 * Carries the login details: credentials, app and device identity, optional token fields and
 * coordinates. Most fields are var, so callers can change them after the object is built.
 */
package com.peldera.pvleadmanagement.data.api.loginmodel

/**
 * The defaults make is_phone the Boolean true and si_pilot the string "true" whenever a caller
 * leaves them out.
 */
data class LoginRequest(
    var app_name: String,
    var app_version: String,
    var device_id: String,
    var password: String,
    var username: String,
    var authorization_token : String?,
    var islogin_save: String?,
    var token_type: String?,
    var expires_in : String?,
    var refresh_token : String?,
    var scope: String?,
    var login_mode : String?,
    val latitude: String?,
    val longitude: String?,
    var is_phone:Boolean? = true,
    var si_pilot:String? = "true"
)
