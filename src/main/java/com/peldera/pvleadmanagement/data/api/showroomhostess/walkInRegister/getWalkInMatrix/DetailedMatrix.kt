/*
 * Holds one per-user row of walk-in counts, with login, name, position and contact-source fields,
 * marked Serializable for Java serialization.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.getWalkInMatrix

import java.io.Serializable

data class DetailedMatrix(
    var user_name: String,
    var user_login_s: String,
    var user_login_id : String,
    var count: Int,
    var ppl_name: String,
    var user_full_name: String,
    var source_of_contact: String,
    var position_type : String
):Serializable
