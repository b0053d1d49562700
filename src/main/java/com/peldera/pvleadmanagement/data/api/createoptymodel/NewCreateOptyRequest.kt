/*
 * Bundles the payload for creating an opportunity: account, contact and vehicle data objects plus
 * many nullable string fields. The device and app fields default to null and are declared var, so
 * they can be assigned after construction.
 */
package com.peldera.pvleadmanagement.data.api.createoptymodel

import java.util.ArrayList
import unnamed.BaseRequest

/**
 * As a data class it supports copy() for changing single fields; si_pilot defaults to the string
 * "true", not a Boolean, and redo_confirm_id defaults to an empty string.
 */
data class NewCreateOptyRequest(
    val account: AssignAccount,
    val contact: AssignContact,
    val latitude: String?,
    val longitude: String?,
    val purchased_by: String?,
    val purchased_by_days: String?,
    val quality: String?,
    val quantity: String?,
    val source_of_contact: String?,
    val vc_data: VcDataX,
    val force_insert: String?,
    val campaign_ids: ArrayList<String>?,
    val tmparkingavailability: String?,
    val referral_type: String?,
    var redo_confirm_id: String?="",
    val referral_account: String?,
    val customer_type: String?,
    val vehicle_make: String?,
    val vehicle_model: String?,
    val tm_ref_pl_id: String?,
    val additional_brand: String?,
    val additional_competition: String?,
    val tmpc_reg_no: String?,
    val asset_id: String?,
    val chassis_no: String?,
    val chassis_status: String?,
    var si_pilot: String?="true",
    var tm_vehicle_category: String?,
    val platform: String?,
    val version_no: String?,
    var device_id: String? = null,
    var device_make: String? = null,
    var device_model: String? = null,
    var is_phone: Boolean? = null,
    var app_name: String? = null,
) : BaseRequest() {
}
