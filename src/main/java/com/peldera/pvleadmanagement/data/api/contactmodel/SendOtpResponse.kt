/*
 * Holds the nullable message and message reference returned for an OTP request.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class SendOtpResponse(
    var msg: String?,
    var msgref: String?
): Serializable
