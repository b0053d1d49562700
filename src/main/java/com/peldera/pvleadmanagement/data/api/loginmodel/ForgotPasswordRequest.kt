/*
 * Wraps a single username, declared var so it can be reassigned after construction.
 */
package com.peldera.pvleadmanagement.data.api.loginmodel

data class ForgotPasswordRequest(var username: String
)
