package unnamed

import android.app.Activity
import android.content.Context

/**
 * The signed-in user's credentials for requests: the Authorization header built from the token
 * that the login stored, and the device's identity.
 */
object AuthManager {

    /** The Authorization header value of the stored login (AppConfig.getAccessToken). */
    @JvmStatic
    val authToken: String
        get() = AppConfig.getAccessToken()

    @JvmStatic
    fun getToken(): String = authToken

    @JvmStatic
    fun getDeviceId(context: Context): String = AppConfig.getDeviceId(context)

    @JvmStatic
    fun hasPermission(activity: Activity?, permission: String): Boolean =
        activity != null && AppConfig.hasPermission(activity, permission)

    @JvmStatic
    fun formatDate(value: String?, fromPattern: String, toPattern: String): String =
        DateFormatter.convert(fromPattern, toPattern, value)

    @JvmStatic
    fun getPackageName(): String = AppConfig.packageName()
}
