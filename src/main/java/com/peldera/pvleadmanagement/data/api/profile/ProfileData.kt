/*
 * Gson model of one profile entry: each field reads the JSON key named in its SerializedName, and
 * a key absent from the answer leaves that field null.
 */
package com.peldera.pvleadmanagement.data.api.profile

import com.google.gson.annotations.SerializedName

data class ProfileData(
    @SerializedName("dsm_name") val dsm_name: String? = null,
    @SerializedName("user_login_s") val user_login_s: String? = null,
    @SerializedName("organization_name") val organization_name: String? = null,
    @SerializedName("postn_pr_emp_cell_ph_num_s") val postn_pr_emp_cell_ph_num_s: String? = null,
    @SerializedName("email_id") val email_id: String? = null,
    @SerializedName("region") val region: String? = null,
)
