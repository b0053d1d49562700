/*
 * Payload of app_name and lob_name, the same fields as PLRequest without ppl_name.
 */
package com.peldera.pvleadmanagement.data.api.NTMLData

data class PPLRequest(
    val app_name: String,
    val lob_name: String
)
