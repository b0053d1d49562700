/*
 * Wraps a nullable contact id so it can travel inside the serializable update request.
 */
package com.peldera.pvleadmanagement.data.api.update_account_contact_model

import java.io.Serializable

data class Contact(
    val contact_id: String?
):Serializable
