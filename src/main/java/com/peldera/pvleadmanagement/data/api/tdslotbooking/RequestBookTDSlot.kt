/*
 * Carries the slot, opty and activity ids of a booking request; only activity_id can be
 * reassigned.
 */
package com.peldera.pvleadmanagement.data.api.tdslotbooking

data class RequestBookTDSlot(val slot_id : String,
                             val opty_id: String,
                             var activity_id: String)
