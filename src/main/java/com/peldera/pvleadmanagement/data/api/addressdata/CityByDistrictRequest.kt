/*
 * Pairs a district string with a State; data-class equality compares both.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class CityByDistrictRequest(
    val district: String,
    val state: State
)
