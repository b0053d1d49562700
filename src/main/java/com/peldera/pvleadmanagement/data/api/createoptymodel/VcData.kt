/*
 * Four optional strings, each defaulting to null; Serializable lets instances go through Java
 * serialization.
 */
package com.peldera.pvleadmanagement.data.api.createoptymodel

import java.io.Serializable

data class VcData(
    val lob: String?=null,
    val pl: String?=null,
    val ppl: String?=null,
    val vc_number: String?=null
): Serializable
