/*
 * Serializable holder for one purchase order, pairing a Latest and a Previous value; every field
 * is nullable, so readers must handle missing values.
 */
package com.peldera.pvleadmanagement.data.api.redd

import java.io.Serializable

data class PurchaseOrder(
    val display_in_app:Boolean?,
    val edd_remarks:String?,
    val latest:Latest?,
    val otc_order_status:String?,
    val po_number:String?,
    val previous:Previous?,
    val previous_data_exists:Boolean?,
    val uq_id:String?
):Serializable
