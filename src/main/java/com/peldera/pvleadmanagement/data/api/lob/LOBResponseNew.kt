/*
 * Wraps a nullable list of Data entries, where a null list and an empty list are distinct states.
 */
package com.peldera.pvleadmanagement.data.api.lob

data class LOBResponseNew(
    val data: List<Data>?
)
