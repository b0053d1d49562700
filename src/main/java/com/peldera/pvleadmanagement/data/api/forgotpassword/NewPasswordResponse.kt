/*
 * Holds a single mutable, non-null message string and nothing else.
 */
package com.peldera.pvleadmanagement.data.api.forgotpassword

data class NewPasswordResponse(
    var msg: String
)
