/*
 * Models one customer contact, with identity, contact and job details plus an Address from the
 * enquiry-creation package, and can be serialized whole.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry

import com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry.Address
import java.io.Serializable

/**
 * Every field is nullable; taluka and tehsil are val, while the rest are var and can be
 * reassigned.
 */
data class Contact(
    var mobile_number: String?,
    var category: String?,
    var dob_dt: String?,
    var pan: String?,
    var contact_id: String?,
    var email: String?,
    var primary_account_id: String?,
    var address: Address?,
    var occupation: String?,
    var last_name: String?,
    var first_name: String?,
    var gender:String?,
    val taluka: String?,
    val tehsil: String?
) : Serializable
