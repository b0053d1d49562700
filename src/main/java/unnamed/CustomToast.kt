/*
 * Builds a Toast through Toast.makeText, and showing it is left to the caller.
 */
package unnamed

import android.content.Context
import android.widget.Toast

/** The app's toast. */
object CustomToast {
    @JvmStatic
    fun makeText(context: Context, message: CharSequence, duration: Int): Toast =
        Toast.makeText(context, message, duration)
}
