/*
 * Wraps a non-null list of Data entries, though each entry's VAL_s may still be null.
 */
package com.peldera.pvleadmanagement.data.api.category

data class VehicleCategoryResponse(
    val data: List<Data>
)
