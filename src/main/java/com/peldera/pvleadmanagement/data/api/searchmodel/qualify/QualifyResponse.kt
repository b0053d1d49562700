/*
 * Pairs a non-null id with a non-null message string.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel.qualify

data class QualifyResponse(val id:String, val msg:String)
