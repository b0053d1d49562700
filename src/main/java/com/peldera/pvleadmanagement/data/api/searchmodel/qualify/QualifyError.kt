/*
 * Error holding a message, a String error code and detail text, all mutable.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel.qualify

data class QualifyError(var msg: String, var error_code: String, var detail: String)
