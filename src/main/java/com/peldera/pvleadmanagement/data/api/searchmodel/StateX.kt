/*
 * Mirrors State's two nullable fields as a distinct type that never equals a State.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

data class StateX(
    val code: String?,
    val name: String?
)
