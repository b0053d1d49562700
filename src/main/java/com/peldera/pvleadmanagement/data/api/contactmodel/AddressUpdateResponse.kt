/*
 * Holds the contact id and message text read from the JSON keys contact_id and msg.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressUpdateResponse(

    @SerializedName("contact_id")
    val contact_id: String,

    @SerializedName("msg")
    val msg: String,

): Serializable
