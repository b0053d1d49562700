/*
 * Has the same fields as AddressModel, with state as Statex, but address_available is a var, so
 * only it can change after construction.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class AddressUpdateModel(
    val address_id: String?,
    val address_line_1: String?,
    val address_line_2: String?,
    val area: String?,
    val city: String?,
    val district: String?,
    val panchayat: String?,
    val personal_address_name: String?,
    val pincode: String?,
    val state: Statex?,
    val taluka: String?,
    val tehsil: String?,
    var address_available : String?
) : Serializable
