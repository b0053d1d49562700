/*
 * Carries nullable fields describing a lost opportunity; any argument left out stays null.
 */
package com.peldera.pvleadmanagement.data.api.optylostmodel

data class OptyLostRequest(
    val contact_id:String?=null,
    val lost_to_brand: String? = null,
    val lost_to_sub_brand: String? = null,
    val opty_id: String? = null,
    val reason_to_lost: String? = null,
    val close_summary: String? = null,
    val description: String? = null,
    val postponed_date: String? = null,
    var si_pilot: String? = "true"
)
