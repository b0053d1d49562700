/*
 * Pairs a boolean user status flag with a message string.
 */
package com.peldera.pvleadmanagement.data.api.oid_user_status

data class OIDUserStatusResponce(
    val user_status: Boolean,
    val msg: String
)
