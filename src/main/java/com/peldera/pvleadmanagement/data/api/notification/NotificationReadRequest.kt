/*
 * Lists notification ids plus an app_name; both fields are mutable with defaults, so it can be
 * built empty.
 */
package com.peldera.pvleadmanagement.data.api.notification

import java.util.ArrayList

data class NotificationReadRequest(
    var notification_id: ArrayList<String>? = null,
    var app_name: String = ""
)
