/*
 * Paging query where offset and search_pincode can change in place, and size defaults to 20.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class SearchPincodeRequest(
    val district: String,
    var offset: Int,
    var search_pincode: String,
    val size: Int = 20,
    val state: StateX
)
