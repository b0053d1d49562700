/*
 * Plain record of division address and contact fields, all held as non-null strings.
 */
package com.peldera.pvleadmanagement.data.api.addressdata

/**
 * Each property defaults to the empty string, so a constructor call with named arguments can leave
 * out any of them and that field then reads as empty rather than null.
 */
data class Address(
    val div_address1: String = "",
    val div_address2: String = "",
    val div_billing_city: String = "",
    val div_billing_state: String = "",
    val div_city: String = "",
    val div_district: String = "",
    val div_email: String = "",
    val div_fax: String = "",
    val div_flag: String = "",
    val div_main_phone: String = "",
    val div_mob_num: String = "",
    val div_name: String = "",
    val div_sls_area: String = "",
    val div_sls_region: String = "",
    val div_state_name: String = "",
    val div_taluka: String = "",
    val div_type: String = "",
    val div_zipcode: String = "",
    val div_zone: String = "",
    val div_state_code:String = ""
)
