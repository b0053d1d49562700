/*
 * Holds three non-null strings per entry, NAME_s, ROW_ID and VAL_s, unlike the nullable VAL_s in
 * Data.
 */
package com.peldera.pvleadmanagement.data.api.category_type

data class Doc(
    val NAME_s: String,
    val ROW_ID: String,
    val VAL_s: String
)
