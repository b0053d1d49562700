/*
 * Pairs a code with a name, either of which may be null.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

data class State(
    val code: String?,
    val name: String?
)
