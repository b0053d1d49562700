/*
 * Holds a mutable pincode alongside read-only state, district, city and panchayat names.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class PincodeDataResponse(
    var pincode: String,
    val stateName: String,
    val districtName: String,
    val cityName: String,
    val panchayatName: String
)
