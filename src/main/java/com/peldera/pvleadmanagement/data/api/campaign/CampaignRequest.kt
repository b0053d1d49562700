/*
 * Carries an app name and a dealer code together as two strings.
 */
package com.peldera.pvleadmanagement.data.api.campaign

data class CampaignRequest(
    val app_name: String,
    val dealer_code: String
)
