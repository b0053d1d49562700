/*
 * Immutable code and name pair; data-class equality compares both fields.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class State(
    val code: String,
    val name: String
)
