/*
 * Wraps one optional account id, which defaults to null when omitted.
 */
package com.peldera.pvleadmanagement.data.api.createoptymodel

data class Account(
    val account_id: String? = null
)
