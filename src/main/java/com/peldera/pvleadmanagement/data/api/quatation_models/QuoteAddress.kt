/*
 * Holds the same address fields as QuoteAccountAddress, with street lines named street_address1
 * and street_address2, and is likewise Serializable through QuoteState.
 */
package com.peldera.pvleadmanagement.data.api.quatation_models

import java.io.Serializable

data class QuoteAddress(
    val city: String,
    val country: String,
    val district: String,
    val state: QuoteState,
    val street_address1: String,
    val street_address2: String,
    val taluka: String,
    val zipcode: String
): Serializable
