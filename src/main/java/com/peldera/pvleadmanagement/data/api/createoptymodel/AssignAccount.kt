/*
 * Carries one nullable account id, which has no default, unlike Account.
 */
package com.peldera.pvleadmanagement.data.api.createoptymodel

data class AssignAccount(
    val account_id: String?
)
