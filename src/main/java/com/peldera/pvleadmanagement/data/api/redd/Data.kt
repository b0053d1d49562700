/*
 * Holds nullable strings and a non-null PurchaseOrder list, and is Serializable like its
 * CheckEddResponse wrapper.
 */
package com.peldera.pvleadmanagement.data.api.redd

import java.io.Serializable

data class Data(
    val cust_expected_del_dt: String?,
    val del_max_dt: String?,
    val del_min_dt: String?,
    val so_number: String?,
    val EDD_RANGE_s: String?,
    val edd_range_s: String?,
    val purchase_orders: List<PurchaseOrder>
): Serializable
