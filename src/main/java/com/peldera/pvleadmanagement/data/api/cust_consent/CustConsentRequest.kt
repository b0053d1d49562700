/*
 * Four required non-null strings: contact_id, app_name, platform and opty_id, in that order.
 */
package com.peldera.pvleadmanagement.data.api.cust_consent

data class CustConsentRequest(
    val contact_id: String,
    val app_name: String,
    val platform: String,
    val opty_id:String
)
