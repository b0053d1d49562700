package com.peldera.pvleadmanagement.data.api.cng_calculator

import com.google.gson.annotations.SerializedName

/** One product line of the CNG calculator's product list. */
data class Docs(
    @SerializedName("ppl") var ppl: String? = null,
    @SerializedName("ppl_id") var ppl_id: Int? = null,
    @SerializedName("display_name") var display_name: String? = null,
    @SerializedName("mileage") var mileage: String? = null,
)
