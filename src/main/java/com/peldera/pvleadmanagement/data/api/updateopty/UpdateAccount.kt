/*
 * Wraps a nullable account id, defaulting to empty, for UpdateOptyRequest.
 */
package com.peldera.pvleadmanagement.data.api.updateopty

data class UpdateAccount(
    val account_id: String? = ""
)
