/*
 * Gives every RecyclerView item an equal inset on all four sides and draws the theme's list
 * divider as a vertical strip to the right of each visible child. The divider drawable is read
 * once from the theme in init and reused on every onDraw pass. The inset comes from a dimension
 * resource and sets both the item offsets and where each strip sits.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R

class CardItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable?
    private val insetPx: Int
    init {
        // Resolves android.R.attr.listDivider from the context's theme; index 0 is the only entry
        // in attrs, and the typed array is recycled right after the read.
        val styledAttributes = context.obtainStyledAttributes(attrs)
        divider = styledAttributes.getDrawable(0)
        styledAttributes.recycle()
        insetPx = context.resources.getDimensionPixelSize(R.dimen.card_insets)
    }
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        // The same inset on every side means two neighbouring items end up 2 × insetPx apart.
        outRect.set(insetPx, insetPx, insetPx, insetPx)
    }
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        drawDividers(c, parent)
    }
    fun drawDividers(canvas: Canvas?, parent: RecyclerView) {
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            // When the theme supplies no divider, this returns on the first child and nothing is
            // drawn.
            val drawable = divider ?: return
            val childView = parent.getChildAt(i)
            val params = childView.layoutParams
            // The cast requires every child to carry RecyclerView.LayoutParams; any other type
            // throws ClassCastException.
            val lp = params as RecyclerView.LayoutParams
            // The strip starts past the child's right margin and the inset. For example, right
            // 300, rightMargin 8 and inset 16 give left 324, and an intrinsic width of 2 gives
            // right 326.
            val left = childView.right + lp.rightMargin + insetPx
            val right = left + drawable.intrinsicWidth
            // Vertically the strip spans the child plus its top and bottom margins and the inset
            // on both ends.
            drawable.setBounds(left, childView.top - lp.topMargin - insetPx, right,
                    childView.bottom + lp.bottomMargin + insetPx)
            canvas?.let { drawable.draw(it) }
        }
    }
    companion object {
        private val attrs = intArrayOf(android.R.attr.listDivider)
    }
}
