/*
 * Carries six device-registration fields, and every one is nullable, so any may be left null.
 */
package com.peldera.pvleadmanagement.data.api.registerdevice

data class RegisterFCMTokenRequest(
    val app_name: String?,
    val device_id: String?,
    val name: String?,
    val reg_id: String?,
    val app_type: String?,
    val position_type: String?
)
