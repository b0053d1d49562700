/*
 * Holds the contact_id and msg from a contact update, both non-nullable.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

data class UpdateContactResponse(
    val contact_id: String,
    val msg: String
)
