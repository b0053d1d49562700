/*
 * Holds one entry made of three required string fields, none nullable.
 */
package com.peldera.pvleadmanagement.data.api.account_type

data class Doc(
    val NAME_s: String,
    val ROW_ID: String,
    val VAL_s: String
)
