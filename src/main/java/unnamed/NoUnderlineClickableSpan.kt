/*
 * A clickable text span that keeps ClickableSpan's default link drawing but removes the underline;
 * its click handler does nothing.
 */
package unnamed

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class NoUnderlineClickableSpan : ClickableSpan() {

    override fun onClick(view: View) {
        // Handle click event if needed
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
