/*
 * Pairs a list of ChipDetail entries with a total count that is stored separately from the list.
 */
package com.peldera.pvleadmanagement.data.api.updateactivity_model

data class ActivityActionsResponse(val details: List<ChipDetail>, val total: Int)
