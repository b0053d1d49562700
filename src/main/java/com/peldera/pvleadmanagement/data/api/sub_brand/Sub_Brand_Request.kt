/*
 * Single-field request; brand may be left out when constructing, which makes it take its default.
 */
package com.peldera.pvleadmanagement.data.api.sub_brand

data class Sub_Brand_Request(
    val brand: String = ""
)
