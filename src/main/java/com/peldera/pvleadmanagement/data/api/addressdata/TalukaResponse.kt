/*
 * Groups a taluka name with its city and district names and a State value.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class TalukaResponse(
    val city_name: String,
    val district_name: String,
    val state: State,
    val taluka_name: String
)
