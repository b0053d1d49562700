/*
 * A clickable text span whose click does nothing; it keeps ClickableSpan's link colouring but
 * turns the underline off.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class NoUnderlineSpan : ClickableSpan() {
    override fun onClick(view: View) {}

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
