/*
 * A list of ReddData plus a total; data may be null, but total is never null.
 */
package com.peldera.pvleadmanagement.data.api.redd

data class ReddResponse(
    val data: List<ReddData>?,
    val total: Int
)
