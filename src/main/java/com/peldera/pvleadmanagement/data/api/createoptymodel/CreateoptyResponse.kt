/*
 * Pairs a non-null id with a msg string, and both are required at construction.
 */
package com.peldera.pvleadmanagement.data.api.createoptymodel

data class CreateoptyResponse(
    val id: String,
    val msg: String
)
