/*
 * Holds one entry's DaysRange and DateToBe values, both kept as strings.
 */
package com.peldera.pvleadmanagement.data.api.purchaseDate

data class PurchaseDateData(
    val DaysRange: String,
    val DateToBe: String
)
