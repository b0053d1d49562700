/*
 * Create reply: a message plus the created Data record, either possibly null.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister

import java.io.Serializable

data class CreateWalkInRegisterResponse(
    var msg: String?,
    var data: Data?
) : Serializable
