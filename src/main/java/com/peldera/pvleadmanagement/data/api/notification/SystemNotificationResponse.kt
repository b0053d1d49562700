/*
 * Pairs a notification list with a separate total_count, which is not derived from that list.
 */
package com.peldera.pvleadmanagement.data.api.notification

import java.util.ArrayList

data class SystemNotificationResponse(
    val data: ArrayList<SysNotificationData>,
    val total_count: Int
)
