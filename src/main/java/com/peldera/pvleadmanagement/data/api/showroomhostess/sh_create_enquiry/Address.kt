/*
 * Holds address parts as nullable, mutable strings plus a nested State; Java serialization fails
 * unless any non-null State is serializable as well.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry

import java.io.Serializable

data class Address(
    var address_id: String?,
    var address_line_1: String?,
    var address_line_2: String?,
    var area: String?,
    var city: String?,
    var district: String?,
    var panchayat: String?,
    var pincode: String?,
    var state: State?,
    var taluka: String?,
    var tehsil: String?
) : Serializable
