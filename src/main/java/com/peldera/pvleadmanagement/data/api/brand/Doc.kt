/*
 * Pairs one brand string with its row id, both kept as plain strings.
 */
package com.peldera.pvleadmanagement.data.api.brand

data class Doc(
    val BRAND_s: String,
    val ROW_ID: String,
)
