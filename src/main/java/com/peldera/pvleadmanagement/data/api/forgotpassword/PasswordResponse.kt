/*
 * Holds one mutable message string, with data-class equality and copy.
 */
package com.peldera.pvleadmanagement.data.api.forgotpassword

data class PasswordResponse(
    var msg: String
)
