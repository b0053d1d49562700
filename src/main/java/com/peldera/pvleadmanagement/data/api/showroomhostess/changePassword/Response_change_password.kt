/*
 * Wraps the one nullable message returned after a password change.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.changePassword

data class Response_change_password(
    val msg: String?
)
