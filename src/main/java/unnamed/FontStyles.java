/*
 * Static helper that builds a platform FontStyle from a weight and a slant.
 */
package unnamed;

import android.graphics.fonts.FontStyle;

public abstract class FontStyles {

    public static FontStyle createFontStyle(int weight, int slant) {
        return new FontStyle(weight, slant);
    }
}
