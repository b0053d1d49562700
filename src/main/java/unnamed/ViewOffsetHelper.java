package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Keeps a view moved by a top and left offset across layouts (HeaderScrollBehavior): onViewLayout()
 * records the laid-out position and applies the offsets, setTopAndBottomOffset and
 * setLeftAndRightOffset set them, getTopAndBottomOffset reads the top one.
 */
public final class ViewOffsetHelper {
    public final View view;
    public int layoutTop;
    public int layoutLeft;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void onViewLayout() {
        layoutTop = view.getTop();
        layoutLeft = view.getLeft();
        apply();
    }

    public void apply() {
        ViewCompat.offsetTopAndBottom(view, offsetTop - (view.getTop() - layoutTop));
        ViewCompat.offsetLeftAndRight(view, offsetLeft - (view.getLeft() - layoutLeft));
    }

    public boolean setTopAndBottomOffset(int offset) {
        if (offsetTop == offset) {
            return false;
        }
        offsetTop = offset;
        apply();
        return true;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (offsetLeft == offset) {
            return false;
        }
        offsetLeft = offset;
        apply();
        return true;
    }

    public int getTopAndBottomOffset() {
        return offsetTop;
    }
}
