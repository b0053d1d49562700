/*
 * Serializable wrapper around a read-only list of profile Data records.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.MyProfile

import java.io.Serializable

data class MyProfileResponse(

    val data : List<Data>

)    : Serializable
