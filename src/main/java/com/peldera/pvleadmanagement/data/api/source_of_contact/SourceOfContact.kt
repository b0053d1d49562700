/*
 * Immutable record of five non-null Strings; each one is a single element of
 * SourceOfContactResponse's docs list.
 */
package com.peldera.pvleadmanagement.data.api.source_of_contact

data class SourceOfContact(
    val NAME_s: String,
    val ROW_ID: String,
    val VAL_s: String,
    val iseditable: String,
    val display_flag: String

)
