/*
 * Describes one master table by its name, url, integer version and financier JSON url.
 */
package com.peldera.pvleadmanagement.data.api.master

data class Table(
    val name: String,
    val url: String,
    val version: Int,
    val financier_json_url: String
)
