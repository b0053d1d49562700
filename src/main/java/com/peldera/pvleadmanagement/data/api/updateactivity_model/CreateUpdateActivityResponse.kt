/*
 * Wraps a single msg string as the response to an activity create or update.
 */
package com.peldera.pvleadmanagement.data.api.updateactivity_model

data class CreateUpdateActivityResponse(
    val msg: String,
)
