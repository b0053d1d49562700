/*
 * Holds one walk-in register record in mutable, non-null String fields plus an Int id: customer
 * name and phone, visit time, assigned_dse, ca login and name, dealer and division codes, creation
 * and update stamps.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.walkInRegister.WalkInRegisterDetails

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy use all twenty-three properties, and Serializable
 * lets a whole record go through Java serialization.
 */
data class Results(
    var id: Int,
    var positiontype_created_by: String,
    var created_by: String,
    var assigned_dse: String,
    var comments: String,
    var created_datetime: String,
    var updated_datetime: String,
    var ppl_name: String,
    var opty_id: String,
    var visit_date_time: String,
    var attrib1: String,
    var attrib2: String,
    var attrib3: String,
    var dealer_code: String,
    var division_id: String,
    var walkin_type: String,
    var positionid_created_by: String,
    var customer_first_name:String,
    var customer_last_name:String,
    var customer_cell_phone_number:String,
    var ca_login_id:String,
    var ca_first_name:String,
    var ca_last_name:String
) : Serializable
