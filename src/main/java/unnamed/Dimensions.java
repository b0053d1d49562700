package unnamed;

import android.content.res.Resources;

/**
 * Width and height as floats; units are left to implementers.
 */
public interface Dimensions {
    public float getWidth();
    public float getHeight();

    /**
     * Converts dp to pixels with the density of the screen.
     */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
