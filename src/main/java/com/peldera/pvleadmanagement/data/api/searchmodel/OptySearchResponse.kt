/*
 * Pairs a list of Detail entries with a separate integer total, and can be Java-serialized.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel

import java.io.Serializable
import java.util.ArrayList

data class OptySearchResponse(
    val details: ArrayList<Detail>,
    val total: Int
): Serializable
