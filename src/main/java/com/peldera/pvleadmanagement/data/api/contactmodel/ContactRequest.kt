/*
 * Carries a contact's personal details, a nested Address, a category and device metadata, each
 * under its snake_case JSON key. Callers must pass the first thirteen parameters. The device and
 * app fields default to null, redo_confirm_id defaults to an empty string, and si_pilot defaults
 * to the string "true", not a boolean.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import unnamed.BaseModel

/**
 * title, mobile_number2 and address are val, so they are fixed at construction. The other fields
 * can be set later, such as device details after the object is built.
 */
data class ContactRequest (
    @SerializedName("first_name")
    var first_name: String?,

    @SerializedName("last_name")
    var last_name: String?,

    @SerializedName("mobile_number")
    var mobile_number: String?,

    @SerializedName("email")
    var email: String?,

    @SerializedName("pan_number")
    var pan_number: String?,

    @SerializedName("gender")
    var gender: String?,

    @SerializedName("title")
    val title: String?,

    @SerializedName("mobile_number2")
    val mobile_number2: String?,

    @SerializedName("occupation")
    var occupation: String?,

    @SerializedName("dob")
    var dob: String?,

    @SerializedName("address")
    val address: Address?,

    @SerializedName("id")
    var id: String?,

    @SerializedName("category")
    var category: String?,

    @SerializedName("redo_confirm_id")
    var redo_confirm_id: String = "",

    @SerializedName("device_id")
    var device_id: String? = null,

    @SerializedName("device_make")
    var device_make: String? = null,

    @SerializedName("device_model")
    var device_model: String? = null,

    @SerializedName("is_phone")
    var is_phone: Boolean? = null,

    @SerializedName("app_name")
    var app_name: String? = null,

    @SerializedName("si_pilot")
    var si_pilot: String? = "true"

) : BaseModel(), Serializable
