/*
 * Holds an error reply made of an integer code and three message strings.
 */
package com.peldera.pvleadmanagement.data.api.accountmodel

data class CrateContactError(
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val detail: String
)
