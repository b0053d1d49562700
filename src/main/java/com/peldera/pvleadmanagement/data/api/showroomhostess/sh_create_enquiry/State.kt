/*
 * Serializable pair of a state and code, both nullable and defaulting to null.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry

import java.io.Serializable

data class State(
    var state: String? = null,
    var code: String? = null
): Serializable
