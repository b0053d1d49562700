/*
 * Pairs a list of SearchResults with an Int total_count held separately from the list.
 */
package com.peldera.pvleadmanagement.data.api.searchFeedback

data class ResponceGetSearchFeedback(
    val results: ArrayList<SearchResults>,
    val total_count: Int
)
