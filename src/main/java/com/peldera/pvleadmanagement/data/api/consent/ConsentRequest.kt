/*
 * Holds one consent status string; its only field is non-null.
 */
package com.peldera.pvleadmanagement.data.api.consent

data class ConsentRequest(
    val status: String
)
