/*
 * Pairs a returned id string with a message string.
 */
package com.peldera.pvleadmanagement.data.api.optylostmodel

data class OptyLostResponse(
    val id: String,
    val msg: String
)
