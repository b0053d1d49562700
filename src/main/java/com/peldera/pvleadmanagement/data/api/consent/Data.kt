/*
 * Immutable record of one consent entry, with every field non-null; implementing Serializable lets
 * Java serialization write it.
 */
package com.peldera.pvleadmanagement.data.api.consent

import java.io.Serializable

data class Data(
    val id: Int,
    val consent_captured_at_ist: String,
    val login_id: String,
    val status: String,
    val consent_captured_at: String,
    val created_at: String,
    val updated_at: String,
    val consent_file_path: String
) : Serializable
