/*
 * Holds four nullable values, an integer ID and three strings, so any may be absent.
 */
package com.peldera.pvleadmanagement.data.api.data

data class Mpindata(
    val ID: Int?,
    val LOGIN_ID: String?,
    val EMP_ID: String?,
    val MPIN: String?
)
