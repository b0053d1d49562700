/*
 * Reads only the id key from the JSON reply; Gson ignores other keys.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import com.google.gson.annotations.SerializedName

data class ContactResponse(
    @SerializedName("id")
    val id: String,
)
