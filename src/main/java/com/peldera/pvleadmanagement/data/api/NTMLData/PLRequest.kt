/*
 * Payload of three required strings: app_name, ppl_name and lob_name together.
 */
package com.peldera.pvleadmanagement.data.api.NTMLData

data class PLRequest(
    val app_name: String,
    val ppl_name: String,
    val lob_name: String
)
