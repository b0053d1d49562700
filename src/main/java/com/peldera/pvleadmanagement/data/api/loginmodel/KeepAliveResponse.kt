/*
 * Holds the server's reply to a keep-alive call, whose only field is a time value kept as plain
 * text.
 */
package com.peldera.pvleadmanagement.data.api.loginmodel

data class KeepAliveResponse(
    val current_ist_time: String
)
