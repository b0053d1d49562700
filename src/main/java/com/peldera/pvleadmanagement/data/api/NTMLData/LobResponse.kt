/*
 * Wraps lob_list of LobData, a non-null list unlike the optional lists elsewhere.
 */
package com.peldera.pvleadmanagement.data.api.NTMLData

data class LobResponse(
    val lob_list: ArrayList<LobData>
)
