/*
 * Wraps a nullable contact id, defaulting to empty, for UpdateOptyRequest.
 */
package com.peldera.pvleadmanagement.data.api.updateopty

data class UpdateContact(
    val contact_id: String? = ""
)
