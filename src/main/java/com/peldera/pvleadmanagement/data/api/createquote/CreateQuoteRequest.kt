/*
 * Quote creation request where every field has a default, so callers pass only what they know.
 */
package com.peldera.pvleadmanagement.data.api.createquote

data class CreateQuoteRequest(
    val contact_id: String? = null,
    val opty_id: String? = null,
    val pl: String? = null,
    val ppl: String? = null,
    val quantity: String? = null,
    val vc_number: String? = null,
    var si_pilot: String? = "true"
)
