/*
 * Holds one classification entry with a name, a row identifier and a value, all non-null strings.
 */
package com.peldera.pvleadmanagement.data.api.lead_classification

data class Doc(
    val NAME_s: String,
    val ROW_ID: String,
    val VAL_s: String
)
