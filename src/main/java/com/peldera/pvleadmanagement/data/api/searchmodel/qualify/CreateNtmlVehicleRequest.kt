/*
 * Request body describing a vehicle by its chassis and registration numbers.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel.qualify

/**
 * si_pilot is a mutable String that defaults to the text "true", not a Boolean.
 */
data class CreateNtmlVehicleRequest(
    val app_name : String,
    val chassis_number: String,
    val lob: String,
    val org_id: String,
    val pl: String,
    val ppl: String,
    val registration_number: String,
    var si_pilot: String? = "true",
    val platform: String?,
    val version_no : String?
)
