/*
 * Wraps a list of Doc entries, each pairing a brand string with a row id.
 */
package com.peldera.pvleadmanagement.data.api.brand

data class BrandResponse(
    val docs: List<Doc>
)
