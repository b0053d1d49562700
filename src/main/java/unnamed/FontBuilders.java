/*
 * Creates an android.graphics.fonts.Font.Builder that reads font data from the given descriptor.
 */
package unnamed;

import android.graphics.fonts.Font;
import android.os.ParcelFileDescriptor;

public abstract class FontBuilders {
  public static Font.Builder newFontBuilder(ParcelFileDescriptor fd) {
    return new Font.Builder(fd);
  }
}
