/*
 * Wraps a single face registration identifier, kept as a string.
 */
package com.peldera.pvleadmanagement.data.api.checkinregistration

data class CheckInUserResponse(
val face_registration_id:String
)
