/*
 * Holds actual and target retail counts as Strings rather than numbers.
 */
package com.peldera.pvleadmanagement.data.api.retail_response

data class RetailResponse(
    val retail_count_actual: String,
    val retail_count_target: String
)
