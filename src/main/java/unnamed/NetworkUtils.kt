package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Network checks; NetworkUtilsImpl, instance, impl and Companion all name this object. */
typealias NetworkUtilsImpl = NetworkUtils

object NetworkUtils {
    @JvmField
    val instance: NetworkUtils = this

    @JvmField
    val impl: NetworkUtils = this

    @JvmField
    val NetworkUtilsImpl: NetworkUtils = this

    @JvmField
    val Companion: NetworkUtils = this

    @JvmStatic
    fun getInstance(): NetworkUtils = this

    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        return info != null && info.isConnected
    }

    @JvmStatic
    fun isConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isNetworkConnected(context: Context?): Boolean = isNetworkAvailable(context)

    @JvmStatic
    fun isOnline(context: Context?): Boolean = isNetworkAvailable(context)
}
