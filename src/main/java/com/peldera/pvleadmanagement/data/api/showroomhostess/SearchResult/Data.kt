/*
 * Mutable serializable walk-in register entry with an Int id and all other values, dates included,
 * held as strings.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.SearchResult

import java.io.Serializable

/**
 * There are no defaults, so all seventeen nullable arguments must be supplied.
 */
data class Data(
    var id: Int?,
    var positiontype_created_by: String?,
    var created_by: String?,
    var assigned_dse: String?,
    var comments: String?,
    var created_datetime: String?,
    var updated_datetime: String?,
    var ppl_name: String?,
    var opty_id: String?,
    var visit_date_time: String?,
    var attrib1: String?,
    var attrib2: String?,
    var attrib3: String?,
    var dealer_code: String?,
    var division_id: String?,
    var walkin_type: String?,
    var positionid_created_by: String?
): Serializable
