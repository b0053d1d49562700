/*
 * Carries a single city string, which is mutable after construction.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class CityRequest(
    var city: String,
)
