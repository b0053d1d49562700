package com.peldera.pvleadmanagement.data.api.order_details

import java.io.Serializable

/**
 * One finance stage of an order and the date it was reached (a not-available text while pending).
 */
data class FinTracking(
    val fin_stage: String?,
    val fin_stg_date: String?
): Serializable
