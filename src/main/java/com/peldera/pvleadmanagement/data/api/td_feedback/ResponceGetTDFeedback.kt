/*
 * Holds the test-drive feedback Results found and a count, results possibly null.
 */
package com.peldera.pvleadmanagement.data.api.td_feedback

data class ResponceGetTDFeedback(
    val results: ArrayList<Results>?,
    val total_count: Int
)
