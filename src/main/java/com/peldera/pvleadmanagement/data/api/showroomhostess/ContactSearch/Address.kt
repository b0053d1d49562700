/*
 * Holds one contact's address, with every field nullable; address_id, district and
 * address_available are var, so they can be changed after construction.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch

import java.io.Serializable

/**
 * Serializing an instance also serializes state, so a non-null State must itself be serializable.
 */
data class Address(
    var address_id: String?,
    val address_line_1: String?,
    val address_line_2: String?,
    val area: String?,
    val city: String?,
    var district: String?,
    val panchayat: String?,
    val personal_address_name: String?,
    val pincode: String?,
    val state: State?,
    val taluka: String?,
    val tehsil: String?,
    var address_available:String?
): Serializable
