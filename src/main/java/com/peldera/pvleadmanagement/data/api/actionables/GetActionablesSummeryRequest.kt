/*
 * Wraps one nullable opty_id; equality and copy depend on it alone.
 */
package com.peldera.pvleadmanagement.data.api.actionables

data class GetActionablesSummeryRequest(
    val opty_id: String?
)
