/*
 * Holds a response that lists Doc entries under a docs field.
 */
package com.peldera.pvleadmanagement.data.api.account_type

data class AccountTypeResponse(
    val docs: List<Doc>
)
