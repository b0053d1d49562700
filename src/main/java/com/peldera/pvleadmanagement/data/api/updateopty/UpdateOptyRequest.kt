/*
 * Gathers account, contact, VcData1 and many nullable string fields into one data class, so
 * equals, hashCode, toString and copy are generated from all of them.
 */
package com.peldera.pvleadmanagement.data.api.updateopty

import java.util.ArrayList

/**
 * Only opty_id, quality, quantity, source_of_contact, redo_confirm_id and si_pilot have defaults,
 * so every other argument must be given. redo_confirm_id, si_pilot and tm_vehicle_category are var
 * and can change after construction.
 */
data class UpdateOptyRequest(
    val account: UpdateAccount,
    val contact: UpdateContact,
    val opty_id: String? = null,
    val quality: String? = null,
    val quantity: String? = null,
    val source_of_contact: String? = null,
    val vc_data: VcData1,
    val latitude: String?,
    val longitude: String?,
    val purchased_by: String?,
    val purchased_by_days: String?,
    val campaign_ids: ArrayList<String>?,
    val tmparkingavailability: String?,
    val referral_type: String?,
    val customer_type: String?,
    val vehicle_make: String?,
    val vehicle_model: String?,
    val tm_ref_pl_id: String?,
    val additional_brand: String?,
    val additional_competition: String?,
    val tmpc_reg_no: String?,
    val asset_id: String?,
    val referral_account: String?,
    var redo_confirm_id: String = "",
    val first_name: String?,
    val last_name: String?,
    val chassis_no: String?,
    val chassis_status: String?,
    var si_pilot: String? = "true",
    var tm_vehicle_category: String?,
    val platform: String?,
    val version_no: String?
)
