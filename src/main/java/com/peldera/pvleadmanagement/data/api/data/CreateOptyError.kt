/*
 * Holds an integer error code and three text fields, all non-null.
 */
package com.peldera.pvleadmanagement.data.api.data

data class CreateOptyError (
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val detail: String,
)
