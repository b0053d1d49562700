/*
 * Wraps a single live yellow form count, which is stored as a string.
 */
package com.peldera.pvleadmanagement.data.api.dashboard

data class LiveYellowResponse(
    val live_yellow_form_count:String
)
