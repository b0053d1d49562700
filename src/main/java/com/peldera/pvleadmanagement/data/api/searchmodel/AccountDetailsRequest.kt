/*
 * Holds an account's identity, address, contact and classification details as a record that Java
 * serialization can carry.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

import java.io.Serializable

/**
 * All twenty properties are nullable vars without defaults, so each must be passed, possibly as
 * null.
 */
data class AccountDetailsRequest(
    var Taluka: String?,
    var acc_id: String?,
    var accname: String?,
    var address_line_1: String?,
    var city: String?,
    var phone: String?,
    var address_line_2: String?,
    var district: String?,
    var pincode: String?,
    var code: String?,
    var name: String?,
    var site_name: String?,
    var address_id: String?,
    var contact_id: String?,
    var contact_number: String?,
    var contact_name: String?,
    var state: String?,
    var account_type: String?,
    var arn_number: String?,
    var account_segment: String?

) : Serializable
