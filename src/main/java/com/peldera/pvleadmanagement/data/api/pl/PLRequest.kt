package com.peldera.pvleadmanagement.data.api.pl

/**
 * Asks for the models (PLs) of one make (PPL) picked on the qualify screens.
 */
data class PLRequest(
    val ppl: String
)
