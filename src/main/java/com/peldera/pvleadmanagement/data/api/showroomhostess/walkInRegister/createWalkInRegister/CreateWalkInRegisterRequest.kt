/*
 * Fields sent to create a walk-in entry; each is nullable, so callers may leave any unset.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister

import java.io.Serializable

data class CreateWalkInRegisterRequest(
    var opty_id: String?,
    var ppl_name: String?,
    var comments: String?,
    var walkin_type: String?
) : Serializable
