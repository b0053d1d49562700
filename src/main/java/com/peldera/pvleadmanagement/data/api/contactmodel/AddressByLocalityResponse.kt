/*
 * Holds a total count, default 0, and a nullable list of AddressByLocalityModel details, default
 * null.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class AddressByLocalityResponse
    constructor(
                var total: Int = 0,
                var details: List<AddressByLocalityModel>? = null
        ) : Serializable {
}
