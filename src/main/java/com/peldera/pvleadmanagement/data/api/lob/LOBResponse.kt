/*
 * Wraps a nullable list of Doc entries, so callers must handle a null docs as well as an empty
 * one.
 */
package com.peldera.pvleadmanagement.data.api.lob

data class LOBResponse(
    val docs: List<Doc>?
)
