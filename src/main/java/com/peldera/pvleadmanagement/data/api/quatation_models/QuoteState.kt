package com.peldera.pvleadmanagement.data.api.quatation_models

/**
 * The quote's address state, {code, name}: the same shape as the contact search's State, which is
 * already Serializable, as the quote addresses need.
 */
typealias QuoteState = com.peldera.pvleadmanagement.data.api.showroomhostess.ContactSearch.State
