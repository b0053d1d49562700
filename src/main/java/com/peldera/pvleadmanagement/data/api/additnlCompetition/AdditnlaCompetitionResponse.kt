/*
 * Same shape as AdditnalBrandResponse: a non-null docs list of Doc entries.
 */
package com.peldera.pvleadmanagement.data.api.additnlCompetition

import com.peldera.pvleadmanagement.data.api.account_type.Doc

data class AdditnlaCompetitionResponse(
    val docs: List<Doc>
)
