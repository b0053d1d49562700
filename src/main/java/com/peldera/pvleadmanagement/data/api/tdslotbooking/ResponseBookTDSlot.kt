/*
 * Holds the single msg string returned for a slot booking request.
 */
package com.peldera.pvleadmanagement.data.api.tdslotbooking

data class ResponseBookTDSlot(val msg : String)
