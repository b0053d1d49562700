/*
 * Holds nullable integration-object and message metadata strings plus one non-nullable
 * ContactInfo.
 */
package com.peldera.pvleadmanagement.data.api.contactmodel

import java.io.Serializable

data class SiebelMessage(
    var IntObjectFormat: String?,
    var MessageId: String?,
    var IntObjectName: String?,
    var MessageType: String?,
    var Contact: ContactInfo
): Serializable
