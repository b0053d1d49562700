/*
 * Wraps one private SharedPreferences file for reading and writing booleans and strings. The extra
 * setters and getters are aliases of putBoolean, putString and getString. Each write is handed to
 * apply(), which stores it asynchronously.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences

/** AppPrefs under the name some screens use. */
typealias SharedPrefsHelper = AppPrefs

/** The app's preferences: session, PIN and screen flags and a few saved values. */
class AppPrefs(context: Context?) {
    private val prefs: SharedPreferences =
        context!!.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    /**
     * A missing key reads as false, so the result is never null.
     */
    fun getBoolean(key: String): Boolean? = prefs.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun saveBoolean(key: String, value: Boolean) = putBoolean(key, value)

    fun setBoolean(key: String, value: Boolean) = putBoolean(key, value)

    /**
     * A missing key, or a stored null, comes back as an empty string rather than null.
     */
    fun getString(key: String): String = prefs.getString(key, "") ?: ""

    fun putString(key: String, value: String?) {
        prefs.edit().putString(key, value).apply()
    }

    fun setString(key: String, value: String?) = putString(key, value)

    fun saveString(key: String, value: String?) = putString(key, value)

    fun put(key: String, value: String?) = putString(key, value)

    fun get(key: String): String = getString(key)

    /**
     * Removes every key in this preferences file, not only the keys these methods wrote.
     */
    fun clear() {
        prefs.edit().clear().apply()
    }

    companion object {
        const val PREFS_NAME = "pv_lead_prefs"
    }
}
