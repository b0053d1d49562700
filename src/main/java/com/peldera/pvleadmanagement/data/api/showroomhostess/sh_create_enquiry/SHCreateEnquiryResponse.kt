/*
 * Holds an id, message and error code, all declared non-null with no defaults.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry

data class SHCreateEnquiryResponse(
    var id: String,
    var msg: String,
    var error_code: String,
)
