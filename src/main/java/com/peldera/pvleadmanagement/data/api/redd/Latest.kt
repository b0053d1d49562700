/*
 * Holds eight nullable strings named like Previous; Serializable lets instances pass through Java
 * object serialization.
 */
package com.peldera.pvleadmanagement.data.api.redd

import java.io.Serializable

data class Latest(
    val edb_max_dt: String?,
    val edb_min_dt: String?,
    val edd_upd_dt: String?,
    val erdd_max_dt: String?,
    val erdd_min_dt: String?,
    val eta_max_dt: String?,
    val edd_range_s: String?,
    val eta_min_dt: String?
): Serializable
