/*
 * Holds an account address as two street lines, locality strings and a QuoteState; because it is
 * Serializable, serializing it also requires QuoteState to be Serializable.
 */
package com.peldera.pvleadmanagement.data.api.quatation_models

import java.io.Serializable

data class QuoteAccountAddress(
    val acc_street_address1 : String,
    val acc_street_address2 : String,
    val city : String,
    val country : String,
    val district : String,
    val state : QuoteState,
    val taluka : String,
    val zipcode : String
): Serializable
