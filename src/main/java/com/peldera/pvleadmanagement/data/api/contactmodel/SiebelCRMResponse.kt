package com.peldera.pvleadmanagement.data.api.contactmodel

/**
 * This is not Serializable, unlike SiebelMessage, so it cannot travel where Serializable is
 * required.
 */
data class SiebelCRMResponse(
    var siebelMessage: SiebelMessage
)
