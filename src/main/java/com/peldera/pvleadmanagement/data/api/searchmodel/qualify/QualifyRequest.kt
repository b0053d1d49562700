/*
 * Holds one qualify request as nullable string fields, with numbers and flags such as mileage,
 * model_year and si_pilot kept as text.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel.qualify

/**
 * Only platform and version_no have no default, so each caller must supply them; si_pilot starts
 * as the string "true".
 */
data class QualifyRequest(
    val application: String?=null,
    val contact_id: String?=null,
    val customer_category: String?=null,
    val customer_type: String?=null,
    val exchange_vehicle: String?=null,
    val finance_required: String?=null,
    val financier_id: String?=null,
    val financier_name: String?=null,
    val mileage: String?=null,
    val model_year: String?=null,
    val opty_id: String?=null,
    val pl_for_exchange: String?=null,
    val ppl_for_exchange: String?=null,
    val purchased_by: String?=null,

    val additional_brand: String?=null,
    val additional_competition: String?=null,
    val sales_stage: String?=null,
    var si_pilot: String?="true",
    var tm_vehicle_category: String?=null,
    var tm_make:String?=null,
    var tm_model:String?=null,
    var chassis_no:String?=null,
    var chassis_status:String?=null,

    val platform: String?,
    val version_no: String?
) {
    /**
     * Body properties are outside equals, hashCode, toString and copy, and start null until
     * assigned.
     */
    var asset_id: String? = null
    var pl_id: String? = null
    var tmpc_reg_no: String? = null
}
