/*
 * Writes the given color space into the outColorSpace field of BitmapFactory decode options.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapOptionsHelper {
   public static void setOutColorSpace(BitmapFactory.Options options, ColorSpace outColorSpace) {
      options.outColorSpace = outColorSpace;
   }
}
