/*
 * Pairs a nullable state code and name, with no defaults, so callers must pass both.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class Statex(
        var code: String?,
        var state: String?
)
    :Serializable
