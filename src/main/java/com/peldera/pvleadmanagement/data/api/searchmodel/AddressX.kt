/*
 * Holds the same address fields as Address, minus address_id, with state typed as StateX.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

/**
 * Only state is non-null.
 */
data class AddressX(
    val address_line_1: String?,
    val address_line_2: String?,
    val area: String?,
    val city: String?,
    val country: String?,
    val district: String?,
    val panchayat: String?,
    val pincode: String?,
    val state: StateX,
    val taluka: String?,
    val tehsil: String?
)
