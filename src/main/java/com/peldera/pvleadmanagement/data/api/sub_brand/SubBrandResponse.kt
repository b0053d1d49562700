/*
 * Wraps a list of sub-brand Doc records under a single docs field.
 */
package com.peldera.pvleadmanagement.data.api.sub_brand

data class SubBrandResponse(
    val docs: List<Doc>
)
