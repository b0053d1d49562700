/*
 * A separate Doc type from the vehicleMakePPL one, holding four nullable strings, each a required
 * constructor argument.
 */
package com.peldera.pvleadmanagement.data.api.vehicleModel

data class Doc(
    val PPL: String?,
    val PPL_ID: String?,
    val PL: String?,
    val PL_ID_s: String?
)
