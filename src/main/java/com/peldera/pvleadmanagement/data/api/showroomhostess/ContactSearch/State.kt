/*
 * Serializable pair of nullable, mutable code and name fields for a state.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch

import java.io.Serializable

data class State(

    var code: String?,
    var name: String?

): Serializable
