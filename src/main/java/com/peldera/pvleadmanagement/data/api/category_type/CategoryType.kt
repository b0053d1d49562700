/*
 * Wraps a non-null list of Doc entries under the docs field.
 */
package com.peldera.pvleadmanagement.data.api.category_type

data class CategoryType(
    val docs: List<Doc>
)
