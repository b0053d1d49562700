/*
 * Immutable serializable record of one vehicle's identifiers, make, model and linked sourcing
 * opportunity.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.SearchOpty

import java.io.Serializable

/**
 * Every field defaults to null, so callers may omit any of them.
 */
data class VehicleDetails(
    val tm_ref_pl_id: String? = null,
    val vehicle_make: String? = null,
    val vehicle_model: String? = null,
    val registration_num: String? = null,
    val chassis_num: String? = null,
    val sourcing_opty_id: String? = null,
    val sourcing_opty_stage: String? = null,
    val lob_name: String? = null,
    val lead_id: String? = null
) : Serializable
