package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Helpers for setting view backgrounds.
 */
public abstract class ViewBackgroundUtils {

    /**
     * Sets the given drawable as the view's background.
     */
    public static void setBackground(View view, Drawable drawable) {
        // A null drawable removes the current background.
        view.setBackground(drawable);
    }
}
