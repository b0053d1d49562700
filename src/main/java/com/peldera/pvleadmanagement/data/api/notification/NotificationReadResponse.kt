/*
 * Carries one msg string as its only field.
 */
package com.peldera.pvleadmanagement.data.api.notification

data class NotificationReadResponse(
    val msg: String
)
