/*
 * Carries one contact address as read-only nullable fields; state is a Statex object rather than
 * text, and Serializable allows Java serialization of the record.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class AddressModel (
    val address_available: String?,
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
    val tehsil: String?
) : Serializable
