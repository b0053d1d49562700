/*
 * Holds one activity action and its id, and is Java-Serializable.
 */
package com.peldera.pvleadmanagement.data.api.search_activity

import java.io.Serializable

data class ResActivityAction(
    val activity_action: String,
    val id: String
): Serializable {

}
