/*
 * Request body with non-null filters; start_row and number_of_row are var, so one instance can
 * have its row window changed.
 */
package com.peldera.pvleadmanagement.data.api.redd

data class ReddRequest(
    val fuel_type: String,
    val ppl: String,
    val pl: String,
    val color: String,
    val dealer_code: String,
    var start_row: Int,
    var number_of_row: Int
)
