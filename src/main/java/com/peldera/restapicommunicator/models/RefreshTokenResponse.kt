/*
 * Carries the parsed reply of a token refresh, with every field required and non-null.
 */
package com.peldera.restapicommunicator.models

data class RefreshTokenResponse(val access_token: String, val expires_in: Int, val refresh_token: String, val scope: String, val token_type: String)
