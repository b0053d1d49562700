/*
 * Holds opty_id plus a nullable, reassignable si_pilot string that defaults to "true".
 */
package com.peldera.pvleadmanagement.data.api.quatation_models

data class QuoteRequest (
    val opty_id: String,
    var si_pilot:String? = "true"
)
