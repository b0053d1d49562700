/*
 * Wraps a single nullable ppl string in a serializable data class.
 */
package com.peldera.pvleadmanagement.data.api.showroomhostess.sh_create_enquiry

import java.io.Serializable

data class VCData(
        var ppl: String?
) : Serializable
