/*
 * Pairs msg_ref_no with message, both required non-null strings, as one immutable value.
 */
package com.peldera.pvleadmanagement.data.api.loginmodel

data class DeviceActivationOtpResponse(val msg_ref_no: String, val message: String)
