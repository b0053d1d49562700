/*
 * Holds the vehicle model lookup response as a list of documents.
 */
package com.peldera.pvleadmanagement.data.api.vehicleModelPL

import com.peldera.pvleadmanagement.data.api.account_type.Doc

data class VehicleModelPLResponse(
    val docs: List<Doc>
)
