package unnamed;

import android.view.View;

/**
 * View helpers that differ by platform version (ViewBoundsApi22 sets the bounds).
 */
public abstract class ViewUtilsBase {
    public abstract void setBounds(View view, int left, int top, int right, int bottom);
}
