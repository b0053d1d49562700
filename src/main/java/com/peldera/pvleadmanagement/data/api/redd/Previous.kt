/*
 * Same eight nullable fields as Latest, but eta_min_dt and edd_range_s swap places, so positional
 * arguments and componentN differ.
 */
package com.peldera.pvleadmanagement.data.api.redd

import java.io.Serializable

data class Previous(
    val edb_max_dt: String?,
    val edb_min_dt: String?,
    val edd_upd_dt: String?,
    val erdd_max_dt: String?,
    val erdd_min_dt: String?,
    val eta_max_dt: String?,
    val eta_min_dt: String?,
    val edd_range_s: String?
): Serializable
