/*
 * Immutable record of three non-null Strings; each one is a single element of SubBrandResponse's
 * docs list.
 */
package com.peldera.pvleadmanagement.data.api.sub_brand

data class Doc(
    val BRAND_s: String,
    val ROW_ID: String,
    val SUB_BRAND_s: String
)
