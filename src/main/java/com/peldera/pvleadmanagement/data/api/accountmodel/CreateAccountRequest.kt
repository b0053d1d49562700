/*
 * Builds an account creation request from identity fields, an optional AccountAddress and an
 * optional PrimaryContact.
 */
package com.peldera.pvleadmanagement.data.api.accountmodel

import java.io.Serializable
import unnamed.BaseModel

/**
 * redo_confirm_id defaults to an empty string and si_pilot to the string "true", so callers may
 * omit both.
 */
data class CreateAccountRequest(
    val PAN_number:String?,
    var account_name:String?,
    var account_type:String?,
    val address:AccountAddress?,
    var main_phone_number:String?,
    var primary_contact: PrimaryContact?,
    var site_name:String?,
    var id: String?,
    var redo_confirm_id:String? = "",
    var si_pilot:String? = "true",

) : BaseModel() ,Serializable
