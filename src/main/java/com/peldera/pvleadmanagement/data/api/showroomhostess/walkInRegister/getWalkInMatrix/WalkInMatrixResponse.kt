/*
 * Wraps a single non-null Results object as the matrix response.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix

import java.io.Serializable

data class WalkInMatrixResponse(
    var results: Results
):Serializable
