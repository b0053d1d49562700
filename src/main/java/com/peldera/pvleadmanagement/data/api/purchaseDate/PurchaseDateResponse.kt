/*
 * Wraps a list of PurchaseDateData entries in the docs field.
 */
package com.peldera.pvleadmanagement.data.api.purchaseDate

data class PurchaseDateResponse(
    val docs: List<PurchaseDateData>
)
