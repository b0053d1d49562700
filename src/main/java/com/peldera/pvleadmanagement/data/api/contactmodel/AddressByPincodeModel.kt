/*
 * Holds one address entry from a pincode result; all fields are nullable, default to null, and
 * state is a nested State object.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class AddressByPincodeModel(
    var id: String? = null,
    var country: String? = null,
    var state: State? = null,
    var district: String? = null,
    var city: String? = null,
    var taluka: String? = null,
    var pincode: String? = null
) : Serializable
