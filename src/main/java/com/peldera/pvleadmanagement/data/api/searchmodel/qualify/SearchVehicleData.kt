/*
 * Models one vehicle search record as read-only nullable text values plus one mutable selection
 * flag that sits outside the data class's generated members.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel.qualify

/**
 * Every property is a nullable String defaulting to null, so any subset may be supplied and absent
 * values read as null; even the _dt fields and numeric-looking ones such as LAST_SERVICE_KM_s stay
 * unparsed text for callers to convert.
 */
data class SearchVehicleData(
    val ASSET_EFFICIENCY_RATING_s: String? = null,
    val PPL_NAME_s: String? = null,
    val PL_NAME_s: String? = null,
    val EV_EX_CHASSIS_STATUS_s: String? = null,
    val EV_EX_REG_NO_s: String? = null,
    val ASSET_RC_BOOK_s: String? = null,
    val ASSET_REFUR_STATUS_s: String? = null,
    val ASSET_REF_LOGICAL_STATUS_s: String? = null,
    val ASSET_REF_ORDER_ID_s: String? = null,
    val ASSET_REGIS_DATE_dt: String? = null,
    val EX_VEH_CATEGORY_s: String? = null,
    val ASSET_RFURB_COST_s: String? = null,
    val ASSET_ROAD_TAX_TYPE_s: String? = null,
    val ASSET_SUPPLIER_OU_ID_s: String? = null,
    val BU_UNIT_s: String? = null,
    val CHASSIS_ID_s: String? = null,
    val CHASSIS_NUM_s: String? = null,
    val CHA_REF_STAT_s: String? = null,
    val CHA_STAT_s: String? = null,
    val CONTACT_ID_s: String? = null,
    val CON_CELL_PH_NUM_s: String? = null,
    val CON_FSTNAME_s: String? = null,
    val CON_LSTNAME_s: String? = null,
    val EMITION_NOM_s: String? = null,
    val ENGINE_NUM_s: String? = null,
    val EXTND_WRNTY_END_dt: String? = null,
    val EXTND_WRNTY_ST_dt: String? = null,
    val FIRST_SALE_dt: String? = null,
    val FUEL_TYPE_s: String? = null,
    val LAST_SERVICE_KM_s: String? = null,
    val LAST_UPD_dt: String? = null,
    val LOB_s: String? = null,
    val NAME_s: String? = null,
    val PL_ID_s: String? = null,
    val PL_s: String? = null,
    val PPL_ID_s: String? = null,
    val PPL_s: String? = null,
    val REGISTRATION_NUM_s: String? = null,
    val ROW_ID: String? = null,
    val VC_ID_s: String? = null,
    val VEHICLE_ORG_s: String? = null,
    val VEH_MODEL_s: String? = null,
    val contentType: String? = null
){
    // Declared in the body, so equals, hashCode, toString and copy ignore it: records differing
    // only here compare equal, and copy() resets it to false.
    var isChecked = false
}
