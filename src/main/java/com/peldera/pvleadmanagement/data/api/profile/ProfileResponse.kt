package com.peldera.pvleadmanagement.data.api.profile

import com.google.gson.annotations.SerializedName

/** The user's profile; the screen shows the first entry. */
data class ProfileResponse(
    @SerializedName("data") val data: List<ProfileData> = emptyList(),
)
