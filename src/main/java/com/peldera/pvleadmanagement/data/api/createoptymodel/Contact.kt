/*
 * Wraps one optional contact id, which defaults to null when omitted.
 */
package com.peldera.pvleadmanagement.data.api.createoptymodel

data class Contact(
    val contact_id: String? = null
)
