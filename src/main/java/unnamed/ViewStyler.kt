package unnamed

import android.view.View
import android.widget.TextView
import androidx.core.widget.TextViewCompat

/** Applies a text style (colour, size) to a view that shows text. */
object ViewStyler {
    @JvmStatic
    fun applyStyle(view: View?, styleRes: Int) {
        if (view is TextView) {
            TextViewCompat.setTextAppearance(view, styleRes)
        }
    }
}
