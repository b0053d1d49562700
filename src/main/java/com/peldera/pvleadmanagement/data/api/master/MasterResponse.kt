/*
 * Master response pairing a status string with its list of Table entries.
 */
package com.peldera.pvleadmanagement.data.api.master

data class MasterResponse(
    val status: String,
    val tables: List<Table>
)
