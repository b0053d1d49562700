/*
 * Wraps only a State, so equality depends on its code and name.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class DistrictRequest(
    val state: State
)
