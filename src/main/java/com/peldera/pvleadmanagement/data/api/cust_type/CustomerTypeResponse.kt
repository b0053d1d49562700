/*
 * Wraps the docs list of cust_type Doc entries; kotlin's ArrayList is this same java.util class.
 */
package com.peldera.pvleadmanagement.data.api.cust_type

import java.util.ArrayList

data class CustomerTypeResponse(
    val docs: ArrayList<Doc>
)
