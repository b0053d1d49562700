package com.peldera.pvleadmanagement.data.api.order_details

/**
 * The order details of an enquiry; the screens only log that it arrived.
 */
data class OrderDetailsResponse(
    val msg: String?
)
