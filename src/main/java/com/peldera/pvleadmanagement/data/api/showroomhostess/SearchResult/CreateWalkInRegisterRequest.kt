/*
 * Mutable serializable record of four nullable strings with no defaults, so every argument must be
 * passed.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.SearchResult

import java.io.Serializable

data class CreateWalkInRegisterRequest(
    var opty_id: String?,
    var ppl_name: String?,
    var comments: String?,
    var walkin_type: String?
) : Serializable
