/*
 * Holds one Gson-parsed record, mapping JSON keys such as ROW_ID and PPL_ID_s onto nullable fields
 * that stay null when a key is absent.
 */
package com.peldera.pvleadmanagement.data.api.redd

import com.google.gson.annotations.SerializedName

data class Docs(
    @SerializedName("ppl")
    var ppl: String? = null,
    @SerializedName("lob")
    var lob: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("ROW_ID")
    var ROWID: String? = null,
    @SerializedName("PPL_ID_s")
    var PPLIDS: String? = null,
){}
