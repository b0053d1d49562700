/*
 * Pairs ppl_id with ppl_name, and string conversion shows only the name.
 */
package com.peldera.pvleadmanagement.data.api.NTMLData

data class PplData(
    val ppl_id: String,
    val ppl_name: String
){
    override fun toString(): String {
        return ppl_name
    }
}
