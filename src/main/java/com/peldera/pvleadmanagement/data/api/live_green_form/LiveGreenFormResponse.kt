/*
 * Pairs a mutable ArrayList of Detail records with an integer total, which nothing here checks
 * against the list size.
 */
package com.peldera.pvleadmanagement.data.api.live_green_form

import com.peldera.pvleadmanagement.data.api.searchmodel.Detail

data class LiveGreenFormResponse(
    val details: ArrayList<Detail>,
    val total: Int
)
