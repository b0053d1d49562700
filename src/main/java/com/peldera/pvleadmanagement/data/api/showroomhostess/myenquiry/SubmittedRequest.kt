/*
 * Carries a mutable, non-null offset and size integer pair.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry

data class SubmittedRequest(
    var offset: Int,
    var size: Int,
)
