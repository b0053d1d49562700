/*
 * Describes a contact with nullable personal fields. Only address is non-null, so an Address must
 * always be supplied.
 */
package com.peldera.pvleadmanagement.data.api.createoptymodel

data class AssignContact(
    val address: Address,
    val contact_id: String?,
    val dob: String?,
    val email: String?,
    val first_name: String?,
    val gender: String?,
    val last_name: String?,
    val mobile_number: String?,
    val mobile_number2: String?,
    val occupation: String?,
    val pan_number: String?,
    val title: String?,
)
