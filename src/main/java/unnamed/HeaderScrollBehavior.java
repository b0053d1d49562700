/*
 * Coordinator behavior that lays out its child and then shifts it through a ViewOffsetHelper
 * created on the first layout. Offsets requested before that layout are kept as pending values,
 * and onLayoutChild applies them once the helper has recorded the laid-out position. Subclasses
 * can change placement by overriding layoutChild.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class HeaderScrollBehavior extends CoordinatorLayout.Behavior {
    public ViewOffsetHelper offsetHelper;
    public int pendingLeftOffset = 0;
    public int pendingTopOffset = 0;

    public HeaderScrollBehavior() {
    }

    public HeaderScrollBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }
        // The helper must record the fresh layout position before any offset is applied, because
        // offsets are measured from that position.
        this.offsetHelper.onViewLayout();
        int topOffset = this.pendingTopOffset;
        // A pending zero is skipped and looks the same as having none, so requesting offset 0
        // before the first layout has no effect.
        if (topOffset != 0) {
            this.offsetHelper.setTopAndBottomOffset(topOffset);
            this.pendingTopOffset = 0;
        }
        int leftOffset = this.pendingLeftOffset;
        if (leftOffset != 0) {
            this.offsetHelper.setLeftAndRightOffset(leftOffset);
            this.pendingLeftOffset = 0;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    /**
     * Example: a call with -40 before the first layout stores -40 and returns false; the next
     * onLayoutChild applies -40 and resets the pending value to 0.
     */
    public boolean setTopAndBottomOffset(int offset) {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.setTopAndBottomOffset(offset);
        }
        this.pendingTopOffset = offset;
        return false;
    }

    /**
     * Returns 0 before the first layout, even if an offset is pending.
     */
    public int getTopAndBottomOffset() {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.getTopAndBottomOffset();
        }
        return 0;
    }
}
