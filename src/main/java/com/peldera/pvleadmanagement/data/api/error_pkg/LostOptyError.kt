/*
 * Holds an error code, a message and detail text, all non-null strings.
 */
package com.peldera.pvleadmanagement.data.api.error_pkg

data class LostOptyError(
    val error_code: String,
    val msg: String,
    val detail: String
)
