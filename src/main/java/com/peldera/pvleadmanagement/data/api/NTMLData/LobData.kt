/*
 * Pairs lob_id with lob_name, and string conversion shows only the name.
 */
package com.peldera.pvleadmanagement.data.api.NTMLData

data class LobData(
    val lob_id: String,
    val lob_name: String
){
    override fun toString(): String {
        return lob_name
    }
}
