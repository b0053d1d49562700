/*
 * Holds one check-in record: the position, device and image data captured at check-in, plus the
 * fields recording its status and who approved or rejected it.
 */
package com.peldera.pvleadmanagement.data.api.checkIn

import java.io.Serializable

/**
 * Every property is non-null and read-only. Implementing java.io.Serializable lets a whole record
 * be passed by Java object serialization, such as through an Android Bundle.
 */
data class DataCheckIn (

    val id : Int,
    val created_at : String,
    val status : String,
    val latitude : Float,
    val longitude : Float,
    val login_id : String,
    val position_type : String,
    val face_image_url : String,
    val error_code : String,
    val device_id : String,
    val updated_at : String,
    val location_accuracy : Float,
    val dealer_code : String,
    val division_id : String,
    val rejection_reason : String,
    val device_make : String,
    val device_model : String,
    val status_updated_at : String,
    val frontal_image : String,
    val left_image : String,
    val right_image : String,
    val reason_of_rejection : String,
    val rejected_by : String,
    val approved_by : String,
    val approved_date : String,
    val status_updated_by : String,
    val status_updated_date : String
): Serializable
