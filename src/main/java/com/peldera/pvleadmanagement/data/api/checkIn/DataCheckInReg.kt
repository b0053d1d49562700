/*
 * Holds one check-in registration record: approval status with rejection reason and error code,
 * coordinates with accuracy, face image URL, device and dealer details, and timestamps kept as
 * plain strings.
 */
package com.peldera.pvleadmanagement.data.api.checkIn

import java.io.Serializable

/**
 * Implements java.io.Serializable, so any property type added here must also be serializable.
 */
data class DataCheckInReg(
    val id: Int,
    val created_at: String,
    val status: String,
    val latitude: Float,
    val longitude: Float,
    val login_id: String,
    val position_type: String,
    val face_image_url: String,
    val error_code: String,
    val device_id: String,
    val updated_at: String,
    val location_accuracy: Float,
    val dealer_code: String,
    val division_id: String,
    val rejection_reason: String,
    val device_make: String,
    val device_model: String,
    val status_updated_at: String
):Serializable
