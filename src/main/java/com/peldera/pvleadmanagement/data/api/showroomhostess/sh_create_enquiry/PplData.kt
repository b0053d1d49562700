/*
 * Wraps a nullable list of strings under the key data.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry

data class PplData(
    val data: ArrayList<String>?
)
