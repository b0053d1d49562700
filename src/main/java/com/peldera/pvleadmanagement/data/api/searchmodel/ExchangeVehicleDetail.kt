/*
 * Holds one exchange vehicle's record; every field is nullable and mutable, so any subset can be
 * filled or left null.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

import java.io.Serializable

/**
 * Because every parameter defaults to null, Kotlin also generates a no-argument constructor.
 */
data class ExchangeVehicleDetail(


    var chassis_num: String? = null ,
    var lead_id: String? = null ,
    var lob_name: String? = null ,
    var vehicle_category: String? = null ,
    var registration_num: String? = null ,
    var sourcing_opty_id: String? = null ,
    var sourcing_opty_stage: String? = null ,
    var vehicle_make: String? = null ,
    var vehicle_model: String? = null ,
    var tm_ref_pl_id: String? = null ,
    var ex_veh_category: String? = null
    ): Serializable
