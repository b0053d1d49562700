/*
 * Gson model of the CNG savings answer: data holds one CngSaving and stays null when the JSON has
 * no data key.
 */
package com.peldera.pvleadmanagement.data.api.cng_calculator

import com.google.gson.annotations.SerializedName

/** The CNG savings result. */
data class CngCalculatorResponse(
    @SerializedName("data") var data: CngSaving? = null,
)

/**
 * Bill and saving amounts arrive as strings and stay null when missing.
 */
data class CngSaving(
    @SerializedName("monthly_cng_bill") var monthly_cng_bill: String? = null,
    @SerializedName("daily_saving") var daily_saving: String? = null,
    @SerializedName("monthly_saving") var monthly_saving: String? = null,
    @SerializedName("yearly_saving") var yearly_saving: String? = null,
    @SerializedName("reference_city") var reference_city: String? = null,
    @SerializedName("price_updated_at") var price_updated_at: String? = null,
)
