/*
 * Pairs a nullable message with a nullable Data record; both are reassignable.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.SearchResult

import java.io.Serializable

data class CreateWalkInRegisterResponse(
    var msg: String?,
    var data: Data?
): Serializable
