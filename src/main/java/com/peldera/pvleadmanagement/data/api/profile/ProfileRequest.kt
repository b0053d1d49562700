package com.peldera.pvleadmanagement.data.api.profile

import com.google.gson.annotations.SerializedName

/** Asks for the signed-in user's profile. */
data class ProfileRequest(
    @SerializedName("app_name") val app_name: String?,
)
