/*
 * Holds nullable, mutable fields for one request, with nested VcData and Contact objects; Java
 * serialization works only if any non-null nested values are serializable too.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.myenquiry

import com.peldera.pvleadmanagement.data.api.createoptymodel.VcData
import java.io.Serializable

data class MobileRequest(
    var tmparkingavailability: String?,
    var assigned_dse: String?,
    var customer_type: String?,
    var vc_data: VcData?,
    var latitude: String?,
    var longitude: String?,
    var si_pilot: String?,
    var contact: Contact?
) : Serializable
