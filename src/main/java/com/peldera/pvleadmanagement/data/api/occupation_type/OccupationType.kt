/*
 * Wraps a list of Doc records in one field, keeping their order.
 */
package com.peldera.pvleadmanagement.data.api.occupation_type

data class OccupationType(
    val docs: List<Doc>
)
