/*
 * Carries nullable strings, mostly paired as min and max values, plus an optional Boolean flag and
 * remarks text; any field may be null.
 */
package com.peldera.pvleadmanagement.data.api.redd

data class CheckEddData(
    val cust_expected_del_dt: String?,
    val del_max_dt: String?,
    val del_min_dt: String?,
    val edb_max_dt: String?,
    val edb_min_dt: String?,
    val edd_upd_dt: String?,
    val erdd_max_dt: String?,
    val erdd_min_dt: String?,
    val eta_max_dt: String?,
    val eta_min_dt: String?,
    val display_in_app: Boolean?,
    val edd_remarks: String?
)
