/*
 * Bundles the contact, address and opportunity fields for a contact update, serializable as one
 * object; only opty_id is non-nullable.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

/**
 * redo_confirm_id is the only parameter with a default, so callers may omit it.
 */
data class UpdateContactRequest(
    val address: AddressModel?,
    val contact_id: String?,
    val create_address_flag: String?,
    val email: String?,
    val mobile_number: String?,
    val occupation: String?,
    var update_contact_opty_flag: String?,
    val opty_id: String,
    var first_name: String?,
    var last_name: String?,
    var gender: String?,
    var dob: String?,
    var pan: String?,
    var category: String?,
    var redo_confirm_id:String=""

) : Serializable
