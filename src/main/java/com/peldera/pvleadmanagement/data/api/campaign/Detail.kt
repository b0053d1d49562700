/*
 * Holds one campaign's code, id and name, all mutable, plus a selection flag.
 */
package com.peldera.pvleadmanagement.data.api.campaign

data class Detail(
    var campaign_code: String,
    var campaign_id: String,
    var campaign_name: String,
    var isSelect: Boolean=false
)
