/*
 * Holds ppl_list of PplData, which defaults to null, so readers must null-check.
 */
package com.peldera.pvleadmanagement.data.api.NTMLData

data class PPLResponse(
    val ppl_list: List<PplData>? = null
)
