/*
 * Describes one feedback search hit as nine nullable Strings, with average_rating and td_done_date
 * kept as text, so callers must null-check and parse them.
 */
package com.peldera.pvleadmanagement.data.api.searchFeedback

data class SearchResults(
                         val opty_id: String?,
                         val customer_full_name: String?,
                         val customer_phone_number: String?,
                         val td_done_date: String?,
                         val feedback_type: String?,
                         val comments: String?,
                         val average_rating: String?,
                         val ca_full_name: String?,
                         val model_name: String?
)
