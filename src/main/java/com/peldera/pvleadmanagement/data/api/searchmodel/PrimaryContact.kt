/*
 * Bundles a contact's names, mobile number, email, PAN and Address with its primary account id;
 * every field is required and read-only.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

data class PrimaryContact(
    val address: Address,
    val contact_id: String,
    val email: String,
    val first_name: String,
    val last_name: String,
    val mobile_number: String,
    val pan: String,
    val primary_account_id: String
)
