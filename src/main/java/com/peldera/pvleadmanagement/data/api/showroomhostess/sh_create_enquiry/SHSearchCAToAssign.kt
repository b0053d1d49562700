/*
 * Serializable data class holding a nullable offset and size pair.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry

import java.io.Serializable

data class SHSearchCAToAssign(
        var offset: Int?,
        var size: Int?
) : Serializable
