/*
 * Describes a slot query by time window, start_date, ppl and slot_status, paged by offset and
 * size; status, offset and size can change after construction.
 */
package com.peldera.pvleadmanagement.data.api.tdslotbooking

data class RequestGetTDSlot(val start_time :String, val end_time : String, var slot_status : String,
                            val ppl: String,val start_date:String,var offset:Int, var size:Int)
