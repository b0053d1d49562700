/*
 * Groups four nullable strings; each defaults to an empty string, so omitted constructor arguments
 * give empty rather than null.
 */
package com.peldera.pvleadmanagement.data.api.updateopty

data class VcData1(
    val lob: String? = "",
    val pl: String? = "",
    val ppl: String? = "",
    val vc_number: String? = ""
)
