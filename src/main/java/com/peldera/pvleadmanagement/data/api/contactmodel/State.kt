/*
 * Holds a state's name and code, both nullable and defaulting to null.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class State(
    var name: String?=null,
    var code: String?=null

):Serializable
