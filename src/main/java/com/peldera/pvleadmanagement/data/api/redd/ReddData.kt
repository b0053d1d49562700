/*
 * Serializable record of date bounds and identifiers; the dates are kept as nullable strings and
 * are never parsed here.
 */
package com.peldera.pvleadmanagement.data.api.redd

import java.io.Serializable

data class ReddData(
    val redd_date:String?,
    val taw_max_dt:String?,
    val taw_min_dt:String?,
    val trdd_max_dt:String?,
    val trdd_min_dt:String?,
    val vc_number:String?,

    val edd_range_s:String?,
    val pl:String?
):Serializable
