/*
 * Holds one account record with nullable text fields plus a nested address and primary contact
 * that are declared non-null.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

data class ResultX(
    val PAN_number: String?,
    val account_id: String?,
    val account_name: String?,
    val address: AddressX,
    val main_phone_number: String?,
    val primary_contact: PrimaryContact,
    val site_name: String?,
    val address_id: String?,
    val arn_number: String?,
    val account_type: String?,
    val account_segment: String?
)
