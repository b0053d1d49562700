/*
 * Carries optional string filters and paging values for an address search by pincode. Gson's
 * SerializedName annotations map the camelCase properties to snake_case JSON keys.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so a no-argument instance is possible.
 */
data class SearchAddressByPincodeRequest(
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("district")
    var district: String? = null,
    @SerializedName("pincode")
    var pincode: String? = null,
    @SerializedName("start_row")
    var startRow: String? = null,
    @SerializedName("number_of_row")
    var numberOfRow: String? = null,
    @SerializedName("search_by")
    var searchBy: String? = null,
    @SerializedName("city")
    var city: String? = null,
    @SerializedName("taluka")
    var taluka: String? = null
): Serializable
