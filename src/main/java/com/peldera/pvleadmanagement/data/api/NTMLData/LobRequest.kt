/*
 * Payload with one required field, app_name, named to pair with LobResponse.
 */
package com.peldera.pvleadmanagement.data.api.NTMLData

data class LobRequest(
    val app_name: String
)
