/*
 * Carries vehicle search matches as a list that defaults to null, plus a required total count.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel.qualify

import java.util.ArrayList

data class SearchVehicleResponse(
    val response: ArrayList<SearchVehicleData>? = null,
    val total: Int
)
