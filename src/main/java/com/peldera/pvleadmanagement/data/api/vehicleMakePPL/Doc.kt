/*
 * Holds three nullable strings with no defaults, so every constructor call must pass all three,
 * though any may be null.
 */
package com.peldera.pvleadmanagement.data.api.vehicleMakePPL

data class Doc(
    val PPL_s: String?,
    val PL_ID_s: String?,
    val PL_s: String?
)
