/*
 * Holds a postal address where every field may be null, and implements Serializable so it can be
 * serialized whole.
 */
package com.peldera.pvleadmanagement.data.api.accountmodel

import java.io.Serializable

/**
 * Only address_line_1 is mutable; every other field is fixed at construction.
 */
data class AccountAddress(
    var address_line_1: String?,
    val address_line_2: String?,
    val area: String?,
    val city: String?,
    val district: String?,
    val pincode: String?,
    val state: State?,
    val taluka: String?,
    val tehsil: String?
): Serializable
