/*
 * Carries request fields in a serializable data class: contact, coordinates, assignees, customer
 * type and VCData, all nullable.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry

import java.io.Serializable

data class SHCreateOptyRequest(
        var contact: Contact?,
        var latitude: String?,
        var si_pilot: String?,
        var longitude: String?,
        var vc_data: VCData?,
        var tmparkingavailability: String?,
        var assigned_dse_Name: String?,
        var assigned_dse: String?,
        var customer_type: String?
) : Serializable {
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; it starts null.
     */
    var hash_value: String? = null
}
