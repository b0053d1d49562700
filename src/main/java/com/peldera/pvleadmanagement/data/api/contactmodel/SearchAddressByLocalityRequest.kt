/*
 * Carries optional string filters and paging values for a locality address search; each field
 * defaults to null.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class SearchAddressByLocalityRequest(
    var search_by: String?=null,
    var state: String?=null,
    var district: String?=null,
    var city: String?=null,
    var taluka: String?=null,
    var start_row: String?=null,
    var number_of_row: String?=null,
): Serializable
