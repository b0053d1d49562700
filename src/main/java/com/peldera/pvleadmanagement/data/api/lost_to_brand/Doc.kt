/*
 * One lost-to-brand entry holding three required, non-null strings: a name, a row id and a value.
 */
package com.peldera.pvleadmanagement.data.api.lost_to_brand

data class Doc(
    val NAME_s: String,
    val ROW_ID: String,
    val VAL_s: String
)
