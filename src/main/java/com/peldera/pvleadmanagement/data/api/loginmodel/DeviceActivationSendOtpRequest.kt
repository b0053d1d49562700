/*
 * Groups six required device and app strings into one value; implementing java.io.Serializable
 * lets instances pass through Java object serialization.
 */
package com.peldera.pvleadmanagement.data.api.loginmodel

import java.io.Serializable

data class DeviceActivationSendOtpRequest(
    val device_id: String,
    val app_name: String,
    val platform: String,
    val version_no: String,
    val device_make: String,
    val device_model: String
) : Serializable
