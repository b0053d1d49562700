/*
 * Request body for the Waybeo call, carrying customer, agent and lead identifiers, all nullable.
 */
package com.peldera.pvleadmanagement.data.api.waybeo

data class WaybeoRequest @JvmOverloads constructor(
    val customerNumber: String?,
    val agentNumber: String?,
    val lead_Id: String?,
    val delear_Code: String?,
    val opty_Id: String?,
    val user_CRM_Id: String?,
    val division_Id: String?,
    val lead_Created: String?,
    val division_Name: String?,
    val source: String?,
    val sales_Stage: String?,
    val agentName: String?,
    val ppl: String?,
    val lob: String?,
    var si_pilot: String? = "true"
)
