/*
 * Describes a vehicle search by chassis or registration number, paged by offset and size, which
 * default to 0 and 50.
 */
package com.peldera.pvleadmanagement.data.api.searchmodel.qualify

data class SearchVehicleRequest(
    val app_name:String?=null,
    val chassis_number:String?=null,
    val registration_num:String?=null,
    var vehicle_type:String?=null,
    var tm_vehicle_category:String?=null,
    var offset:Int=0,
    var size:Int=50,
    )
