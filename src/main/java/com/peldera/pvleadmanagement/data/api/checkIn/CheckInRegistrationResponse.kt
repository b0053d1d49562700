/*
 * Pairs a mutable ArrayList of DataCheckIn entries with an integer total_count.
 */
package com.peldera.pvleadmanagement.data.api.checkIn

data class CheckInRegistrationResponse(
    val data: ArrayList<DataCheckIn>,
    val total_count: Int
)
