/*
 * Matches CrateContactError field for field: an integer code plus three message strings.
 */
package com.peldera.pvleadmanagement.data.api.accountmodel

data class Msg(
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val detail: String
)
