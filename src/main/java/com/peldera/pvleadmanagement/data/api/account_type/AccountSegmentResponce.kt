/*
 * Holds a response whose data field carries a list of Doc entries.
 */
package com.peldera.pvleadmanagement.data.api.account_type

data class AccountSegmentResponce(
    val data: List<Doc>
)
