/*
 * Wraps a mutable ArrayList of campaign Detail entries under one field.
 */
package com.peldera.pvleadmanagement.data.api.campaign

data class CampaignResponse(
    val campaigns: ArrayList<Detail>,
)
