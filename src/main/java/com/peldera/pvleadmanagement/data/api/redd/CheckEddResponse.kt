/*
 * Wraps an optional Data and marks the wrapper Serializable for Java serialization.
 */
package com.peldera.pvleadmanagement.data.api.redd

import java.io.Serializable

data class CheckEddResponse(
    val data: Data?
): Serializable
