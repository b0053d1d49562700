package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peldera.pvleadmanagement.R

/** The same inset (card_insets) around every cell of the PPL grid. */
class SpacingDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val insetPx = context.resources.getDimensionPixelSize(R.dimen.card_insets)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(insetPx, insetPx, insetPx, insetPx)
    }
}
