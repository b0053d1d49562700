/*
 * Wraps a single live green form count, which is stored as a string.
 */
package com.peldera.pvleadmanagement.data.api.dashboard

data class LiveGreenResponse(
    val live_green_form_count:String
)
