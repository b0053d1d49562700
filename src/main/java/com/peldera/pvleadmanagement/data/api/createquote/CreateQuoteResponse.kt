/*
 * Holds a non-null id and msg, unlike the all-nullable request fields.
 */
package com.peldera.pvleadmanagement.data.api.createquote

data class CreateQuoteResponse(
    val id: String,
    val msg: String
)
