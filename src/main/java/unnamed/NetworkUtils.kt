package unnamed

import android.content.Context
import android.net.ConnectivityManager

/** Network checks: [isNetworkAvailable] tells whether the device has a connected active network. */
object NetworkUtils {
    @JvmStatic
    fun isNetworkAvailable(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = manager?.activeNetworkInfo
        return info != null && info.isConnected
    }
}
