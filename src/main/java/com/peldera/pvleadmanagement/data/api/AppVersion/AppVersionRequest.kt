package com.peldera.pvleadmanagement.data.api.AppVersion

/**
 * Body of the app-version check. Callers pass the package name, the platform, the version code and
 * the version name, in that order.
 */
data class AppVersionRequest(
    val app_name: String,
    val platform: String,
    val version_code: String,
    val version_name: String
)
