/*
 * Missed-activity result holding an integer count and a mutable list of this package's Doc
 * entries.
 */
package com.peldera.pvleadmanagement.data.api.missed_activity

data class MissedActivityResponse(
    val count: Int,
    val data: ArrayList<Doc>
)
