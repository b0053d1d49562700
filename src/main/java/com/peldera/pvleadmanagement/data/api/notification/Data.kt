/*
 * Describes one notification with its images and attached PDFs; read_flag and pdfs are mutable,
 * and it implements java.io.Serializable.
 */
package com.peldera.pvleadmanagement.data.api.notification

import java.io.Serializable

data class Data(
    val date: String,
    val description: String,
    val id: Int,
    val images: List<String>,
    val is_published: Boolean,
    val title: String,
    var read_flag: Boolean,
    var pdfs: List<PdfData>
) : Serializable
