/*
 * Holds a booking target count and actual count, both kept as strings rather than numbers.
 */
package com.peldera.pvleadmanagement.data.api.gf_count

data class GFCountResponse(
    val booking_gf_count_target: String,
    val booking_gf_count_actual: String
)
