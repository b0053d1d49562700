/*
 * Holds one address entry with a nested state object; every field is mutable and defaults to null.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry

import java.io.Serializable

data class SHAddressByPincodeModel(
    var id: String? = null,
    var country: String? = null,
    var state: State? = null,
    var district: String? = null,
    var city: String? = null,
    var taluka: String? = null,
    var pincode: String? = null
):Serializable
