/*
 * Groups a nullable Id, operation string and IntegrationId, each mutable and mapped to its JSON
 * key.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ContactInfo(
    @SerializedName("Id")
    var Id: String?,
    @SerializedName("operation")
    var operation: String?,
    @SerializedName("IntegrationId")
    var IntegrationId: String?
): Serializable
