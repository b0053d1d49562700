/*
 * Carries an integer error code and text fields; only msgObj can be reassigned after construction.
 */
package com.peldera.pvleadmanagement.data.api.quatation_models

import com.peldera.pvleadmanagement.data.api.accountmodel.Msg

data class ErrorMessage(
    val error_code: Int,
    val error_msg: String,
    val msg: String,
    val detail: String,
    var msgObj: Msg
)
