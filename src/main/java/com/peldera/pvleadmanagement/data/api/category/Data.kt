/*
 * Holds one VAL_s string that is nullable, so an entry may carry no value.
 */
package com.peldera.pvleadmanagement.data.api.category

data class Data(
    val VAL_s: String?
)
