/*
 * Holds a missed follow-up count, typed as a String rather than a number.
 */
package com.peldera.pvleadmanagement.data.api.missed_api

data class MissedApiResponse(val missed_followup_count: String)
