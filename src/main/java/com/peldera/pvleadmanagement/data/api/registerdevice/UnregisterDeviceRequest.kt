/*
 * Requires non-null device_id and app_name, while reg_id and app_type may be null.
 */
package com.peldera.pvleadmanagement.data.api.registerdevice

data class UnregisterDeviceRequest(
    val device_id: String,
    val app_name: String,
    val reg_id: String?,
    val app_type: String?,
)
