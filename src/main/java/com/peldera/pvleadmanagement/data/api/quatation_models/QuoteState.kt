package com.peldera.pvleadmanagement.data.api.quatation_models

/**
 * The quote's address state: the account State {code, state}, Serializable as the quote addresses
 * need, whose name is read as state.name.
 */
typealias QuoteState = com.peldera.pvleadmanagement.data.api.accountmodel.State
