/*
 * Adds contact_number to the four consent fields; all five are required strings.
 */
package com.peldera.pvleadmanagement.data.api.cust_consent

data class GenerateOtpRequest(
    val contact_id: String,
    val contact_number: String,
    val app_name: String,
    val platform: String,
    val opty_id:String
)
