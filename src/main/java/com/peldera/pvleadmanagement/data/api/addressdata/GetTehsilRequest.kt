/*
 * Combines city and district strings with a State; equality compares all three.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class GetTehsilRequest(
    val city: String,
    val district: String,
    val state: State
)
