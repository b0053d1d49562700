/*
 * Holds pincode strings in a java.util.ArrayList alongside an integer total_count.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

import java.util.ArrayList

data class SearchPincodeResponse(
    val data: ArrayList<String>,
    val total_count: Int
)
