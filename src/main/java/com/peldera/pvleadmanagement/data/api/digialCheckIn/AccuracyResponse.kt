/*
 * Wraps exactly one non-null AccuracyData, so reading its data needs no null check.
 */
package com.peldera.pvleadmanagement.data.api.digialCheckIn

data class AccuracyResponse(
    val data: AccuracyData
)
