/*
 * Wraps exactly one SiebelMessage, which, unlike most fields here, is declared non-nullable.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class SiebelCRMResponse(
    var siebelMessage: SiebelMessage
) : Serializable
