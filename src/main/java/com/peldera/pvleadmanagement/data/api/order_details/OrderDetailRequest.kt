package com.peldera.pvleadmanagement.data.api.order_details

/**
 * Asks for the order details of one enquiry.
 */
data class OrderDetailRequest(
    val opty_id: String?
)
