/*
 * Data holder for three string fields: a message, a reference id and an error code.
 */
package com.peldera.pvleadmanagement.data.api.cust_consent

data class GenerateOtpResponse(
    val msg: String,
    val reference_id: String,
    val error_code: String
)
