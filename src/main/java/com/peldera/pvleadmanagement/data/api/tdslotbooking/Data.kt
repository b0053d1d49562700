/*
 * Holds one slot record from ResponceGetTDSlot's list; every value, times included, is a String.
 */
package com.peldera.pvleadmanagement.data.api.tdslotbooking

/**
 * Only isCheck is a var, so it alone can change after construction.
 */
data class Data(
    val SLOT_TIME_s: String,
    val SLOT_DURATION_s: String,
    val ROW_ID: String,
    val VC_s: String,
    val PPL_s:String,
    val SLOT_START_TIME_dt:String,
    val CHASSIS_NUMBER_s:String,
    val SLOT_STATUS_s:String,
    val PL_s: String,
    val LOB_s: String,
    val REGISTRATION_NUM_s: String,
    var isCheck: Boolean
)
