/*
 * Has the same mutable fields and defaults as NotificationReadRequest: a nullable id list and
 * app_name.
 */
package com.peldera.pvleadmanagement.data.api.notification

import java.util.ArrayList

data class ReadNotificationRequest(
    var notification_id: ArrayList<String>? = null,
    var app_name: String = ""
)
