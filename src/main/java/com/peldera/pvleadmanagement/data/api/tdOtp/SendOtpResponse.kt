/*
 * Immutable response holding two non-null Strings and a non-null Boolean is_resend flag.
 */
package com.peldera.pvleadmanagement.data.api.tdOtp

data class SendOtpResponse(
    val msg_ref_no: String,
    val message: String,
    val is_resend: Boolean

)
