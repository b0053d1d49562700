/*
 * Pairs two non-null strings, ppl and fuel; neither may be null at construction.
 */
package com.peldera.pvleadmanagement.data.api.redd

data class PLRequest(
    val ppl: String,
    val fuel: String
)
