/*
 * Holds one non-null user_type string as an immutable value with data-class equality.
 */
package com.peldera.pvleadmanagement.data.api.loginmodel

data class ForgotPasswordResponse(val user_type: String)
