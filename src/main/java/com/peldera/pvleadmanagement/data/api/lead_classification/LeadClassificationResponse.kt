/*
 * Groups a non-null list of Doc entries into one response object, which may still be empty.
 */
package com.peldera.pvleadmanagement.data.api.lead_classification

data class LeadClassificationResponse(
    val docs: List<Doc>
)
