/*
 * Wraps a response whose data field is a list of plain strings, and can be Java-serialized.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

import java.io.Serializable
import java.util.ArrayList

data class LeadCategoryResponse(
    val data: ArrayList<String>
): Serializable
