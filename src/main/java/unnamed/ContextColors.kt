package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/** Colours, drawables and permission checks from a context, through ContextCompat. */
object ContextColors {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)

    @JvmStatic
    fun getDrawable(context: Context, id: Int): Drawable? = ContextCompat.getDrawable(context, id)

    @JvmStatic
    fun checkSelfPermission(context: Context, permission: String): Int =
        ContextCompat.checkSelfPermission(context, permission)
}

/** ContextColors under the name some screens use. */
typealias ColorHelper = ContextColors

/** A colour of this context's resources. */
fun Context.getColorCompat(id: Int): Int = ContextCompat.getColor(this, id)
