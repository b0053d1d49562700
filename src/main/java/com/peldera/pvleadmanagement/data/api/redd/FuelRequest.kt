/*
 * Wraps one non-null ppl string; a data class supplies equality and copy.
 */
package com.peldera.pvleadmanagement.data.api.redd

data class FuelRequest(
    val ppl: String
)
