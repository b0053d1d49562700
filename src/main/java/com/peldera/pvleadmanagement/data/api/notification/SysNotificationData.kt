/*
 * Holds one system notification about a lead: customer, product, sales stage, and assignment and
 * validity dates, all kept as raw strings.
 */
package com.peldera.pvleadmanagement.data.api.notification

import java.io.Serializable

/**
 * Serializable for Java serialization; read_flag is the only var, so only the read state can
 * change after construction, and waybeo_flag defaults to false.
 */
data class SysNotificationData(
    
    val created_by: String,
    val created_date: String,
    val customer_name: String,
    val customer_type: String,
    val date: String,
    val description: String,
    val end_date: String,
    val expiry_date: String,
    val id: Int,
    val is_expired: Boolean,
    val lead_classification: String,
    val lead_creation_date: String,
    val mobile_no: String,
    val opty_id: String,
    val product: String,
    val product_variant: String,
    
    var read_flag: Boolean,
    val sales_stage: String,
    val start_date: String,
    val title: String,
    val lead_assignment_date: String,
    val waybeo_flag: Boolean = false,
    val lead_category: String,
    val channel_type: String,
    val msg_type: String,
    val uq_id: String
): Serializable
