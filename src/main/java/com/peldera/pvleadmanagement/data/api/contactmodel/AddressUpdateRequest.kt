/*
 * Wraps an address model with a create-address flag string and the owning contact id, each under
 * its JSON key.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressUpdateRequest(

    @SerializedName("address")
    val address: AddressUpdateModel,

    @SerializedName("create_address_flag")
    val create_address_flag: String,

    @SerializedName("contact_id")
    val contact_id: String,

): Serializable
