/*
 * Holds only a msg string; unlike ConsentResponse, it carries no Data record.
 */
package com.peldera.pvleadmanagement.data.api.consent

data class ConsentResponseAccepted(
    val msg: String
)
