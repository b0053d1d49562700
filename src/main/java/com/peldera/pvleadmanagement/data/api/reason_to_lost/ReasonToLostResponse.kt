/*
 * Wraps a non-null list of Doc entries, which may be empty.
 */
package com.peldera.pvleadmanagement.data.api.reason_to_lost

data class ReasonToLostResponse(
    val docs: List<Doc>
)
