/*
 * Holds pl_list of PlData, which defaults to null, so readers must null-check.
 */
package com.peldera.pvleadmanagement.data.api.NTMLData

data class PLResponse(
    val pl_list: List<PlData>? = null
)
