/*
 * Models one enquiry: customer and staff names, contact number, sales stage, source, score and a
 * nested MobileRequest; it can be serialized.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry

import java.io.Serializable

/**
 * Every field is nullable, and only opty_id is var.
 */
data class Data(
    val cust_full_name: String?,
    val ppl: String?,
    val login_id: String?,
    val contact_id: String?,
    val ca_full_name: String?,
    val uuid: String?,
    val redo_confirm_id: String?,
    val mobile_request: MobileRequest?,
    val contact_num: String?,
    val sales_stage: String?,
    val created_dt: String?,
    var opty_id: String?,
    val source: String?,
    val div_name: String?,
    val lead_score: String?
) : Serializable
