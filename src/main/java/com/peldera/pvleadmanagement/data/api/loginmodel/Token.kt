/*
 * Holds the issued token fields: access and refresh tokens, scope, token type and an integer
 * expiry.
 */
package com.peldera.pvleadmanagement.data.api.loginmodel

data class Token(
    val access_token: String,
    val expires_in: Int,
    val refresh_token: String,
    val scope: String,
    val token_type: String
)
