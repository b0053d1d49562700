/*
 * Wraps one non-null Data record in a property named data, escaped with backticks.
 */
package com.peldera.pvleadmanagement.data.api.consent

data class ConsentResponse(
    val `data`: Data
)
