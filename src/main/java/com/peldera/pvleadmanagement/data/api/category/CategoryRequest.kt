/*
 * Wraps one non-null app_name string as its only field.
 */
package com.peldera.pvleadmanagement.data.api.category

data class CategoryRequest(
    val app_name: String
)
