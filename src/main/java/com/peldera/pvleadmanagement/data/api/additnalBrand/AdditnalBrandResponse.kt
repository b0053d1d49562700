/*
 * Holds a non-null docs list, reusing the Doc type that AdditnlaCompetitionResponse also uses.
 */
package com.peldera.pvleadmanagement.data.api.additnalBrand

import com.peldera.pvleadmanagement.data.api.account_type.Doc

data class AdditnalBrandResponse(
    val docs: List<Doc>
)
