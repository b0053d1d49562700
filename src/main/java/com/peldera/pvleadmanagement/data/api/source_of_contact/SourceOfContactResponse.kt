/*
 * Wraps a list of SourceOfContact records under a single docs field.
 */
package com.peldera.pvleadmanagement.data.api.source_of_contact

data class SourceOfContactResponse(
    val docs: List<SourceOfContact>
)
