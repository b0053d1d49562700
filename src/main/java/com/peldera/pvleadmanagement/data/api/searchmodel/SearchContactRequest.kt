/*
 * Carries five non-null contact search strings; si_pilot is a mutable nullable String that starts
 * as "true" unless given.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

data class SearchContactRequest(val contact_id: String,
                                val email: String,
                                val first_name: String,
                                val last_name: String,
                                val phone: String,
                                var si_pilot: String? = "true"
)
