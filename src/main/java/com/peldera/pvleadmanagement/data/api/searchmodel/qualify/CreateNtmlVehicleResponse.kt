/*
 * Response with an optional asset number, asset id and message, each defaulting to null.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel.qualify

data class CreateNtmlVehicleResponse(
    val asset_number: String? = null,
    val msg: String? = null,
    val asset_id : String? = null
) {
}
