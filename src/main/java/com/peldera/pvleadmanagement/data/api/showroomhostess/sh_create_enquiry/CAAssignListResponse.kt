/*
 * Holds five mutable, non-null string fields describing one CAAssignList entry.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry

data class CAAssignListResponse(
    var pos_type: String,
    var ca_user_id: String,
    var first_name: String,
    var last_name: String,
    var login_id: String
)
