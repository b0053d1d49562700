package com.peldera.pvleadmanagement.data.api.AppVersion

/**
 * Answer of the app-version check. Callers read only the first entry of data.
 */
data class ApiVersionResponseApi(
    val success: Boolean?,
    val data: List<AppVersionData>?
)

/**
 * latest_ver_code is text that callers compare as a number with the installed version code.
 */
data class AppVersionData(
    val latest_ver_code: String,
    val latest_ver_name: String?,
    val is_force_update: Boolean,
    val is_recommended_update: Boolean,
    val app_redirect_url: String?,
    val app_info_attrib_1: Boolean,
    val app_info_extra_info: AppInfoExtraInfo?
)

/**
 * A one-off message shown once per message_key.
 */
data class AppInfoExtraInfo(
    val message_key: String?,
    val message_value: String?
)
