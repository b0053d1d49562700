/*
 * Carries a single non-null msg string and declares no other fields.
 */
package com.peldera.pvleadmanagement.data.api.cust_consent

data class GenerateHashResponse(
    val msg: String
)
