/*
 * Carries one non-null division_id, so Kotlin callers cannot pass null.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class AddressDataRequest(
    val division_id: String
)
