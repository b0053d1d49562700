/*
 * Groups nullable address parts. State nests a State object, and with no defaults every field must
 * be passed explicitly.
 */
package com.peldera.pvleadmanagement.data.api.createoptymodel

data class Address(
    val address_line_1: String?,
    val address_line_2: String?,
    val area: String?,
    val city: String?,
    val district: String?,
    val panchayat: String?,
    val personal_address_name: String?,
    val pincode: String?,
    val state: State?,
    val taluka: String?,
    val tehsil: String?
)
