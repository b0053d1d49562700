/*
 * Holds one entry's name, row id and value, in the same shape as the cust_segment Doc.
 */
package com.peldera.pvleadmanagement.data.api.cust_type

data class Doc(
    val NAME_s: String,
    val ROW_ID: String,
    val VAL_s: String
)
