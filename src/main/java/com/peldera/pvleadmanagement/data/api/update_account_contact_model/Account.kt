/*
 * Carries one account's identity, phone number and address details as the account part of an
 * update request.
 */
package com.peldera.pvleadmanagement.data.api.update_account_contact_model

import java.io.Serializable

/**
 * Only address_line_1 is var, so it alone can change after construction.
 */
data class Account(
    val account_id: String,
    val account_name: String,
    val account_type: String,
    val main_phone_number: String,
    val site_name: String?,
    var address_line_1: String?,
    val address_line_2: String?,
    val city: String?,
    val district: String?,
    val pincode: String?,
    val state: String?,
    val taluka: String?,
    val address_id: String?,
    val arn_number: String?
): Serializable
