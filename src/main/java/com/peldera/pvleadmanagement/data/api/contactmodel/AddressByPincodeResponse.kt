/*
 * Wraps a count and the AddressByPincodeModel entries that Gson reads from the JSON key "details".
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressByPincodeResponse(
    var total: Int = 0,
    @SerializedName("details")
    var addressByPincodeList: MutableList<AddressByPincodeModel> = mutableListOf()
) : Serializable
