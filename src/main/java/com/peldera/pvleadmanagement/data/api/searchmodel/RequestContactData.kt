/*
 * Carries one contact's personal, address and account details as a single mutable record that can
 * be written with Java object serialization.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

import java.io.Serializable

/**
 * Every property is a nullable var, so any field may be absent or reassigned after construction;
 * the generated equals and hashCode compare all nineteen fields.
 */
data class RequestContactData(
    var address_line1: String?,
    var address_line2: String?,
    var city: String?,
    var contact_id: String?,
    var first_name: String?,
    var last_name: String?,
    var mobile_no: String?,
    var taluka: String?,
    var account_id: String?,
    var district: String?,
    var state: String?,
    var pinCode: String?,
    var address_id: String?,
    var emailId: String?,
    var gender: String?,
    var dob: String?,
    var occupation: String?,
    var panCard: String?,
    var category: String?
) : Serializable
