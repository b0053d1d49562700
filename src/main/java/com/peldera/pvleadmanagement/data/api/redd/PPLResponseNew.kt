/*
 * Wraps the docs array of a Gson-parsed response; it starts empty, so a missing key yields no
 * Docs.
 */
package com.peldera.pvleadmanagement.data.api.redd

import com.google.gson.annotations.SerializedName

data class PPLResponseNew(
    @SerializedName("docs")
    var docs: ArrayList<Docs> = arrayListOf(),
) {}
