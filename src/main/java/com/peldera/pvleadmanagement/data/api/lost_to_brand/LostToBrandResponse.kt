/*
 * Wraps a response as a list of the Doc entries from this same package.
 */
package com.peldera.pvleadmanagement.data.api.lost_to_brand

data class LostToBrandResponse(
    val docs: List<Doc>
)
