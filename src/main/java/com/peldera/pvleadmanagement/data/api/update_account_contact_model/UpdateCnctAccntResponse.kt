/*
 * Reply to an update, carrying a message plus the account and contact ids.
 */
package com.peldera.pvleadmanagement.data.api.update_account_contact_model

data class UpdateCnctAccntResponse(
    val msg: String,
    val account_id: String,
    val contact_id: String
)
