/*
 * Groups four required, read-only strings for one record, including an id and a sales stage.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

data class OptyResponseData(
    val Created_date: String,
    val PPL: String,
    val opty_id: String,
    val sales_stages: String
)
