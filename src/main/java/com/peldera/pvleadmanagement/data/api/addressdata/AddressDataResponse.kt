/*
 * Serializable holder for a mutable java.util.ArrayList of Address records.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

import java.io.Serializable
import java.util.ArrayList

data class AddressDataResponse(
    val address: ArrayList<Address>
) : Serializable
