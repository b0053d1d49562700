/*
 * Holds the matched Detail entries in a mutable list, plus an integer total.
 */
package com.peldera.pvleadmanagement.data.api.search_activity

data class SearchActivityResponse(
    val details: ArrayList<Detail>,
    val total: Int
)
