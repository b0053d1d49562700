/*
 * Describes one created walk-in record as returned by the server, with the request's fields plus
 * ids, creator details, dealer and division codes; every field is nullable.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.createWalkInRegister

import java.io.Serializable

data class Data(
    var id: Int?,
    var positiontype_created_by: String?,
    var created_by: String?,
    var assigned_dse: String?,
    var comments: String?,
    var created_datetime: String?,
    var updated_datetime: String?,
    var ppl_name: String?,
    var opty_id: String?,
    var visit_date_time: String?,
    var attrib1: String?,
    var attrib2: String?,
    var attrib3: String?,
    var dealer_code: String?,
    var division_id: String?,
    var walkin_type: String?,
    var positionid_created_by: String?,
) : Serializable {
}
