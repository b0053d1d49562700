/*
 * Carries an account's values for a request as a Java-serializable record, with mostly required
 * non-null strings.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

import java.io.Serializable

/**
 * account_segment has no default, so leaving out si_pilot means account_segment must be passed by
 * name.
 */
data class AccountRequest(
    val PAN_number: String,
    val account_id: String,
    val contact_id: String,
    val name: String,
    val phone: String,
    val site: String,
    val account_type: String,
    val arn_number: String,
    var si_pilot: String? = "true", //Not mandatory hence adding default argument
    var account_segment: String?
) : Serializable
