/*
 * Describes one contact from a contact search, with its identity, segment details and nested
 * address.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch

import java.io.Serializable

/**
 * Every field is a non-null String or Address, so all of them must be supplied; serializing it
 * serializes the Address too.
 */
data class Result(
    val address: Address,
    val category: String,
    val contact_id: String,
    val crn_number: String,
    val customer_category: String,
    val dob_dt: String,
    val email: String,
    val first_name: String,
    val gender: String,
    val last_name: String,
    val microsegment: String,
    val mobile_number: String,
    val occupation: String,
    val pan: String,
    val primary_account_id: String,
    val segment: String,
    val source: String
): Serializable
