/*
 * Same four fields as VcData, but with no defaults and not Serializable.
 */
package com.peldera.pvleadmanagement.data.api.createoptymodel

data class VcDataX(
    val lob: String?,
    val pl: String?,
    val ppl: String?,
    val vc_number: String?
)
