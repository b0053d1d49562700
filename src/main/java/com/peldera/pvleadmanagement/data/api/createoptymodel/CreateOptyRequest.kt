/*
 * Bundles contact, account, VcData and coordinates. Only quality, quantity and source_of_contact
 * may be omitted.
 */
package com.peldera.pvleadmanagement.data.api.createoptymodel

data class CreateOptyRequest(
    val contact: Contact,
    val account: Account,
    val quality: String? = null,
    val quantity: String? = null,
    val source_of_contact: String? = null,
    val vc_data: VcData,
    val latitude: String,
    val longitude: String,
    val purchased_by: String?
)
