/*
 * Holds a reply that carries a single required id string.
 */
package com.peldera.pvleadmanagement.data.api.accountmodel

data class CreateAccountResponse(
    val id: String
)
