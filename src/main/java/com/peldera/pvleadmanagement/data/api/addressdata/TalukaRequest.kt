/*
 * Carries one taluka name as the only field of a request.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

data class TalukaRequest(
    val taluka: String
)
