/*
 * Serializable value carrying one nullable contact id; equality compares only that id.
 */
package com.peldera.pvleadmanagement.data.api.accountmodel

import java.io.Serializable

data class PrimaryContact(
    val contact_id: String?
):Serializable
