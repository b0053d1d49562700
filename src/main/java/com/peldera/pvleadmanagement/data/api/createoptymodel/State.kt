/*
 * Pairs a nullable state code with a nullable state name.
 */
package com.peldera.pvleadmanagement.data.api.createoptymodel

data class State(
    val code: String?,
    val state: String?
)
