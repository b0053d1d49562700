package com.peldera.pvleadmanagement.data.api.cng_calculator

import com.google.gson.annotations.SerializedName

/** One state with its fuel prices ("0.00" where a price is not known) and reference cities. */
data class StateDocs(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("state") var state: String? = null,
    @SerializedName("petrol_price") var petrol_price: String? = null,
    @SerializedName("diesel_price") var diesel_price: String? = null,
    @SerializedName("cng_price") var cng_price: String? = null,
    @SerializedName("reference_city") var reference_city: String? = null,
    @SerializedName("reference_city_cng") var reference_city_cng: String? = null,
)
