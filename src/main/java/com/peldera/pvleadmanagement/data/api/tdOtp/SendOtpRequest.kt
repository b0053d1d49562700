/*
 * Six-field request in which every field is nullable, including the Boolean resend flag; it
 * implements Serializable.
 */
package com.peldera.pvleadmanagement.data.api.tdOtp

import java.io.Serializable

data class SendOtpRequest(

    val app_name: String?,
    val activity_id: String?,
    val opty_id: String?,
    val activity_type: String?,
    val phone_number:String?,
    val resend:Boolean?

) : Serializable {


}
