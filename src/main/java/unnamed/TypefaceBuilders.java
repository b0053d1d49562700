/*
 * Creates an Android Typeface.Builder that reads a font from an open file descriptor; this
 * constructor needs API level 26.
 */
package unnamed;

import android.graphics.Typeface;

import java.io.FileDescriptor;

public abstract class TypefaceBuilders
{
    public static Typeface.Builder createBuilder(final FileDescriptor fileDescriptor) {
        return new Typeface.Builder(fileDescriptor);
    }
}
