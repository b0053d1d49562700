/*
 * Holds one LOB_s and RANK_s pair; both are nullable strings, so either may be absent.
 */
package com.peldera.pvleadmanagement.data.api.lob

data class Data(
    val LOB_s: String?,
    val RANK_s: String?
)
