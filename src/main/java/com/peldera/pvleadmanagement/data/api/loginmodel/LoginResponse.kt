/*
 * Holds a login reply: a list of Data entries, the issued Token, and a flag about device
 * activation.
 */
package com.peldera.pvleadmanagement.data.api.loginmodel

data class LoginResponse(
    val data: List<Data>,
    val token: Token,
    val device_activation_request_flag: Boolean
)
