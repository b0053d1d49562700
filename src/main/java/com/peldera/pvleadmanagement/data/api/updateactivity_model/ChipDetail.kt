/*
 * Pairs a name with a row_id and is Serializable, so lists of these can go through Java
 * serialization.
 */
package com.peldera.pvleadmanagement.data.api.updateactivity_model

import java.io.Serializable

data class ChipDetail(val name: String, val row_id: String): Serializable
