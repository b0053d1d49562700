/*
 * Flat profile record; all seven fields are read-only, non-null Strings, so none can be left
 * unset.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.MyProfile

data class Data(
    val dsm_name: String,
    val user_login_s: String,
    val postn_pr_emp_cell_ph_num_s: String,
    val email_id: String,
    val division_name: String,
    val organization_name: String,
    val region: String
)
