/*
 * Request of four nullable Strings, implementing Serializable; the trailing comma after opty_id is
 * legal Kotlin.
 */
package com.peldera.pvleadmanagement.data.api.tdOtp

import java.io.Serializable

data class VerifyOtpRequest(
    val app_name: String?,
    val activity_type:String?,
    val activity_id:String?,
    val opty_id:String?,

    ) : Serializable
