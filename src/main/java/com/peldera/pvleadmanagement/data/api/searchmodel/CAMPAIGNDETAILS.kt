/*
 * Holds one campaign's id, name, source code, status and start and end dates as strings.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

import java.io.Serializable

/**
 * Every field is non-null, and Serializable requires each to stay serializable.
 */
data class CAMPAIGNDETAILS(
    val campaign_id: String,
    val campaign_name: String,
    val end_date: String,
    val source_code: String,
    val start_date: String,
    val status: String
) : Serializable
