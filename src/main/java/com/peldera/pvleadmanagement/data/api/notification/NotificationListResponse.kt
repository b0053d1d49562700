/*
 * Pairs a list of notification Data with a separate integer total_count field.
 */
package com.peldera.pvleadmanagement.data.api.notification

import java.io.Serializable
import java.util.ArrayList

data class NotificationListResponse(
    val data: ArrayList<Data>, val total_count: Int
) : Serializable
