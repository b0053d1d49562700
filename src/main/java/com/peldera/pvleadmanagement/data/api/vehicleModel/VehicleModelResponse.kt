/*
 * Wraps a non-null list of this package's Doc, not the vehicleMakePPL Doc, so the two response
 * types aren't interchangeable.
 */
package com.peldera.pvleadmanagement.data.api.vehicleModel

data class VehicleModelResponse(
    val docs: List<Doc>
)
