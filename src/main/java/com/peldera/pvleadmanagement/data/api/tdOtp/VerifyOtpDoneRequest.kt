/*
 * Request of five nullable Strings; as a data class, equality compares all five fields, and it
 * implements Serializable.
 */
package com.peldera.pvleadmanagement.data.api.tdOtp

import java.io.Serializable

data class VerifyOtpDoneRequest(
    val app_name: String?,
    val activity_id: String?,
    val opty_id: String?,
    val phone_number: String?,
    val otp_number: String?

) : Serializable
