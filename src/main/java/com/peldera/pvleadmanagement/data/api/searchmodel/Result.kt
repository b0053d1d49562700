/*
 * Describes one contact record with read-only address, identity and customer classification
 * fields.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

/**
 * Only address is non-nullable, so building a Result requires an Address; every other field may be
 * null.
 */
data class Result(
    val address: Address,
    val contact_id: String?,
    val email: String?,
    val first_name: String?,
    val last_name: String?,
    val mobile_number: String?, val pan: String?, val primary_account_id: String?,
    val category: String?,
    val crn_number: String?,
    val customer_category: String?,
    val microsegment: String?,
    val occupation: String?,
    val segment: String?,
    val source: String?,
    val dob_dt: String?,
    val gender: String?,
)
