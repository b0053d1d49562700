/*
 * Has the same code and name shape as State, but its fields are mutable and it is a separate type.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class StateResponse(
    var code: String,
    var name: String,
)
