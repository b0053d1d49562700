/*
 * Holds city, district and taluka names with a nested State; all fields are mutable.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class CityResponse(
    var city_name: String,
    var district_name: String,
    var state: State,
    var taluka_name: String
)
