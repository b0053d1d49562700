/*
 * Wraps a SiebelCRMResponse together with an integer siebel_crm_status and an optional msg.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class UpdateMobileResponse(
     var siebelCRMResponse : SiebelCRMResponse,
     var siebel_crm_status : Int,
    var msg: String?
) : Serializable
