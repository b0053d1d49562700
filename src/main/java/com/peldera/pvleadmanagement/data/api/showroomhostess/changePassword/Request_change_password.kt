/*
 * Holds the old password, the new one typed twice, and an app name.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword

data class Request_change_password(
    val app_name: String?,
    val new_password: String?,
    val re_new_password: String?,
    val old_password: String?
)
