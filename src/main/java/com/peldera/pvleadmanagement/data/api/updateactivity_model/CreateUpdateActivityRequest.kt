/*
 * Collects the fields for creating or updating an activity: contact, opportunity, status,
 * schedule, location, chip actions and device details. Java serialization of this class also
 * serializes a non-null optyDetails, so that Detail must be serializable too.
 */
package com.peldera.pvleadmanagement.data.api.updateactivity_model

import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import java.io.Serializable

/**
 * Only first_name, last_name and activity_status are non-nullable. redo_confirm_id defaults to an
 * empty string, and si_pilot defaults to the string "true" rather than a Boolean.
 */
data class CreateUpdateActivityRequest(
    var first_name: String,
    var last_name: String,
    val activity_status: String,
    val activity_type:String?,
    val comments:String?,
    val contact_id:String?,
    val mode:String?,
    val activity_id:String?,
    val next_planned_date:String?,
    val opty_id:String?,
    val purchased_by:String?,
    val quality: String?,
    var redo_confirm_id:String? = "",
    val activity_actions:ArrayList<ChipDetail>?,
    var actual_plan_date_time: String?,
    val done_date_time:String?,
    var si_pilot:String? = "true",
    val latitude: String?,
    val longitude: String?,
    val optyDetails:Detail?,
    val platform:String?,
    val version_no:String?,
    val pilot_otp_required:Boolean?,
    var device_id: String?,
    var device_make: String?,
    var device_model: String?,
    var is_phone: Boolean?,
    var app_name: String?
): Serializable
