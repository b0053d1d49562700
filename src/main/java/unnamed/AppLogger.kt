/*
 * Sends app messages to Android's log under one tag at debug, verbose, info or error level. Every
 * other function is a second name for log, v, info or e, so Java and Kotlin callers reach the same
 * four calls.
 */
package unnamed

import android.util.Log

/**
 * The app's log. Callers reach it as AppLogger, AppLogger.INSTANCE and AppLogger.instance; all
 * are this one object.
 */
object AppLogger {
    /**
     * Every message goes out under this one tag, so filtering logcat on it shows all of them.
     */
    private const val TAG = "PVLead"

    @JvmField
    val instance: AppLogger = this

    @JvmStatic
    fun log(msg: String?) {
        // A null message is logged as the text "null", because Kotlin's toString on a null
        // receiver returns that string.
        Log.d(TAG, msg.toString())
    }

    @JvmStatic
    fun debug(msg: String?) = log(msg)

    @JvmStatic
    fun logDebug(msg: String?) = log(msg)

    @JvmStatic
    fun d(msg: String?) = log(msg)

    @JvmStatic
    fun v(msg: String?) {
        Log.v(TAG, msg.toString())
    }

    @JvmStatic
    fun info(msg: String?) {
        Log.i(TAG, msg.toString())
    }

    @JvmStatic
    fun logInfo(msg: String?) = info(msg)

    @JvmStatic
    fun i(msg: String?) = info(msg)

    @JvmStatic
    fun logMessage(msg: String?) = info(msg)

    @JvmStatic
    fun logRequest(msg: String?) = info(msg)

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg.toString())
    }

    @JvmStatic
    fun error(msg: String?) = e(msg)

    @JvmStatic
    fun logError(msg: String?) = e(msg)
}
