/*
 * Wraps a username, which may be null, for a request that checks a showroom user.
 */
package com.peldera.pvleadmanagement.data.api.loginmodel

data class ShowroomUserCheckRequest(
    var username: String?
)
