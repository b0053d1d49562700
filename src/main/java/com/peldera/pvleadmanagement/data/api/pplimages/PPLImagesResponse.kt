package com.peldera.pvleadmanagement.data.api.pplimages

/**
 * The PPL images master: one Doc a PPL with its image url.
 */
data class PPLImagesResponse(
    val docs: ArrayList<Doc>
)
