/*
 * Groups three required strings into one list entry with value equality.
 */
package com.peldera.pvleadmanagement.data.api.reason_to_lost

data class Doc(
    val NAME_s: String,
    val ROW_ID: String,
    val VAL_s: String
)
