/*
 * Pairs pl_id with pl_name, and string conversion shows only the name.
 */
package com.peldera.pvleadmanagement.data.api.NTMLData

data class PlData(
    val pl_id: String,
    val pl_name: String
){
    override fun toString(): String {
        return pl_name
    }
}
