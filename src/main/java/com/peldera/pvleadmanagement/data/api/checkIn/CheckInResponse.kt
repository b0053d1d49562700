/*
 * Has the same shape as CheckInRegistrationResponse, a DataCheckIn ArrayList plus an integer
 * total_count.
 */
package com.peldera.pvleadmanagement.data.api.checkIn

data class CheckInResponse(
    val data: ArrayList<DataCheckIn>,
    val total_count: Int
)
