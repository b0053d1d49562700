package com.peldera.pvleadmanagement.data.api.cng_calculator

import com.google.gson.annotations.SerializedName

/** The CNG savings request: product, state, fuel, monthly km, mileage and the two prices as typed. */
data class CngCalculateRequest(
    @SerializedName("ppl_id") val ppl_id: Int,
    @SerializedName("state_id") val state_id: Int,
    @SerializedName("fuel_type") val fuel_type: String,
    @SerializedName("monthly_running") val monthly_running: Int,
    @SerializedName("mileage") val mileage: Int,
    @SerializedName("fuel_price") val fuel_price: String,
    @SerializedName("cng_price") val cng_price: String,
)
