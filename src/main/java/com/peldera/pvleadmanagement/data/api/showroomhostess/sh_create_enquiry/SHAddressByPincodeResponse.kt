/*
 * Carries a count and the address list read from the JSON key details, defaulting to zero and an
 * empty list.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SHAddressByPincodeResponse(
    var total: Int = 0,
    @SerializedName("details") var addressByPincodeList: List<SHAddressByPincodeModel> =  ArrayList(),
):Serializable
