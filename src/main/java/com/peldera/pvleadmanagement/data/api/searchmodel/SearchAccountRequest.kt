/*
 * Carries five required search strings; si_pilot alone is mutable, nullable and defaults to the
 * string "true".
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

data class SearchAccountRequest(val account_id: String,
                                val contact_id: String,
                                val name: String,
                                val phone: String,
                                val site: String,
                                var si_pilot: String? = "true"
)
