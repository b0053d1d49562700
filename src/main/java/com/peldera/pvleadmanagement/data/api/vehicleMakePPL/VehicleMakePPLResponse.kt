/*
 * Wraps a non-null list of this package's Doc entries; the list itself may be empty but not null.
 */
package com.peldera.pvleadmanagement.data.api.vehicleMakePPL

data class VehicleMakePPLResponse(
    val docs: List<Doc>
)
