/*
 * City, taluka and pincode, all defaulting to null, which allows no-argument construction.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class AddressByLocalityModel
constructor(
    var city: String? = null,
    var taluka: String? = null,
    var pincode: String? = null
) : Serializable {
}
