/*
 * Bundles the app name, new phone number, opty_id, contact_id and an OTP into one request.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

data class SendOtpRequest(
    var app_name: String?,
    var new_phone_number: String?,
    var opty_id:String?,
    var contact_id:String?,
    var otp_number: String?,

) {
    /**
     * Leaving out the OTP sets otp_number to the literal "Unknown".
     */
    constructor(
        app_name: String?,
        new_phone_number: String?,
        opty_id: String?,
        contact_id: String?
    ) : this(app_name, new_phone_number, opty_id, contact_id, "Unknown")
}
