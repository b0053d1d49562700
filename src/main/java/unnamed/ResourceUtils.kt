/*
 * Wraps ResourcesCompat.getDrawable, which takes a resource id and an optional theme. @JvmStatic
 * lets Java call it without INSTANCE.
 */
package unnamed

import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat

/** Drawables from resources, through ResourcesCompat. */
object ResourceUtils {
    @JvmStatic
    fun getDrawable(resources: Resources, id: Int, theme: Resources.Theme?): Drawable? =
        ResourcesCompat.getDrawable(resources, id, theme)
}
