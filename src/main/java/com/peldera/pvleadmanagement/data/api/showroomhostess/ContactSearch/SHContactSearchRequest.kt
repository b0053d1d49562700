/*
 * Bundles contact search criteria with offset and size integers; every field is required and
 * non-null.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch

data class SHContactSearchRequest(
    val contact_id: String,
    val email: String,
    val first_name: String,
    val last_name: String,
    val phone: String,
    val account_id: String,
    val offset: Int,
    val size: Int
)
