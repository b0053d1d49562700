/*
 * Request body sending an app name together with a dealer code.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel.qualify

data class DivisionCheckRequest(
    val app_name: String,
    val dealer_code : String
)
