/*
 * A plain record of three strings: a name, a row id and a value.
 */
package com.peldera.pvleadmanagement.data.api.cust_segment

data class Doc(
    val NAME_s: String,
    val ROW_ID: String,
    val VAL_s: String
)
