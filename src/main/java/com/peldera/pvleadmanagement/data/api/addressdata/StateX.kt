/*
 * Holds a code plus a field called state, where State names its second field name.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class StateX(
    val code: String,
    val state: String
)
