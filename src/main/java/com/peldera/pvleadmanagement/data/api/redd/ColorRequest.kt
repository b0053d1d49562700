/*
 * Holds three required strings as one request value with value equality.
 */
package com.peldera.pvleadmanagement.data.api.redd

data class ColorRequest(
    val ppl: String,
    val fuel: String,
    val pl: String
)
