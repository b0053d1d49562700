/*
 * Holds one lead/activity record as a data class that implements java.io.Serializable, so whole
 * instances can be written and read with Java object serialization. Nearly every property is a
 * nullable String, including the _dt date fields, so nothing is parsed or checked here and readers
 * must handle null. A few properties are var with default values, so callers may leave them out
 * and set them later.
 */
package com.peldera.pvleadmanagement.data.api.missed_activity

import com.peldera.pvleadmanagement.data.api.search_activity.ResActivityAction
import com.peldera.pvleadmanagement.data.api.searchmodel.Detail
import java.io.Serializable

/**
 * The generated equals, hashCode and copy cover every constructor property, including the var
 * ones. Changing isCallFromRedo or FST_NAME_s after an instance is placed in a HashSet or used as
 * a map key therefore changes its hash.
 */
data class Doc(
    val ACT_OWNER_PER_FST_NAME_s: String?,
    val ACT_OWNER_PER_ID_s: String?,
    val ACT_OWNER_PER_LAST_NAME_s: String?,
    val ACT_OWNER_PER_LOGIN_s: String?,
    val ADDR_ID_s: String?,
    val ADDR_LINE_3_s: String?,
    val ADDR_s: String?,
    val CELL_PH_NUM_s: String?,
    val CURR_STG_ID_s: String?,
    val DSE_ID_s: String?,
    val DSE_POSTN_NAME_s: String?,
    val EVT_STAT_CD_s: String?,
    var FST_NAME_s: String?="",
    var LAST_NAME_s: String?="",
    val LAST_UPD_dt: String?,
    val NAME_s: String?,
    val OPTY_ID_s: String?,
    val OWNER_PER_FST_NAME_s: String?,
    val OWNER_PER_ID_s: String?,
    val OWNER_PER_LAST_NAME_s: String?,
    val OWNER_PER_LOGIN_s: String?,
    val OWNER_PER_PH_NUM_s: String?,
    val PARENT_PROD_LN_NAME_s: String?,
    val PLNAME_s: String?,
    val PL_BU_s: String?,
    val PL_ID_s: String?,
    val PPL_BU_s: String?,
    val PPL_ID_s: String?,
    val PR_CON_ID_s: String?,
    val ROW_ID: String?,
    val STG_NAME_s: String?,
    val TODO_CD_s: String?,
    val TODO_PLAN_END_DT_dt: String?,
    val TODO_PLAN_START_DT_dt: String?,
    val X_DISTRICT_s: String?,
    val X_TALUKA_s: String?,
    val ZIP_ID_s: String?,
    var LEAD_CATEGORY_s: String? = null,
    var OPTY_CREATED_THROUGH_s: String? = null,
    var OPTY_CREATED_dt: String? = null,
    val actions: ArrayList<ResActivityAction>?,
    val waybeo_flag: Boolean=false,
    var LEAD_CLASSIFICATION_s : String? ="",
     var PURCHASE_BY_dt: String?="",
    val LOB_NAME_s : String?,
    val OPTY_DETAIL_s : Detail? = null,
    var redo_confirm_id : String? = "",
    var slot_datetime : String? = "",
    var isCallFromRedo : Boolean = false

):Serializable
