/*
 * Carries a single required, non-null string, tm_vehicle_category, with no default, so callers
 * must always supply it.
 */
package com.peldera.pvleadmanagement.data.api.vehicleModel

data class RequestVehicle(
    val tm_vehicle_category: String
)
