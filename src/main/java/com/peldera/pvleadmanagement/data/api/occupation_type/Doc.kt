/*
 * Holds one record's name, row identifier and value, all as non-null strings.
 */
package com.peldera.pvleadmanagement.data.api.occupation_type

data class Doc(
    val NAME_s: String,
    val ROW_ID: String,
    val VAL_s: String
)
