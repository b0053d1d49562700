/*
 * Request body carrying a single required vehicle category string.
 */
package com.peldera.pvleadmanagement.data.api.makeRequest

data class MakeRequest(
    val tm_vehicle_category: String
)
