/*
 * Holds a total notification count alongside separate business and system counts.
 */
package com.peldera.pvleadmanagement.data.api.notification

data class NotificationCountResponse(
    val total_notification_count: Int,
    val business_notification_count: Int,
    val system_notification_count: Int
)
