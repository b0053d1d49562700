/*
 * Holds a nullable lob_name and priority; priority is a string, so ordering by it needs
 * conversion.
 */
package com.peldera.pvleadmanagement.data.api.lob

data class Doc(
    val lob_name: String?,
    val priority: String?
)
