/*
 * Same fields as CustConsentRequest, but positional construction must follow this different order.
 */
package com.peldera.pvleadmanagement.data.api.cust_consent

data class GenerateHashRequest(
    val contact_id: String,
    val opty_id: String,
    val app_name: String,
    val platform: String
)
