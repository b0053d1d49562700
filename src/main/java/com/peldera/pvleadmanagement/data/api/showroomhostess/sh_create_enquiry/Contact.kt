/*
 * Holds one contact record with a nested address and identity fields, all nullable, and supports
 * Java serialization.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry

import java.io.Serializable

data class Contact(
    var address: Address?,
    val contact_id: String?,
    val email: String?,
    val first_name: String?,
    var gender: String?,
    val last_name: String?,
    var mobile_number: String?,
    val occupation: String?,
    val pan: String?,
    val category: String?,
    val dob_dt: String?,
    val primary_account_id: String?
) : Serializable {
    /**
     * Declared in the class body, so equals, hashCode, toString and copy ignore it.
     */
    var company_name: String? = null
}
