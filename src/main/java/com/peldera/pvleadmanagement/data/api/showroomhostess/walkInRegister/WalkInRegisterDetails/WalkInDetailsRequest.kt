/*
 * Request values for walk-in details: offset and size for paging, plus user_id, ppl_name,
 * source_of_contact and a start_date to end_date range, all as strings.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails

import java.io.Serializable

data class WalkInDetailsRequest(
    var offset: String,
    var size: String,
    var user_id: String,
    var ppl_name: String,
    var start_date: String,
    var end_date: String,
    var source_of_contact: String
) : Serializable
