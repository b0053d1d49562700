/*
 * Holds one postal address from a search response, with every text part optional.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

/**
 * Unlike the text fields, state cannot be null.
 */
data class Address(
    val address_line_1: String?,
    val address_line_2: String?,
    val area: String?,
    val city: String?,
    val country: String?,
    val district: String?,
    val panchayat: String?,
    val pincode: String?,
    val state: State,
    val taluka: String?,
    val tehsil: String?,
    val address_id: String?
)
