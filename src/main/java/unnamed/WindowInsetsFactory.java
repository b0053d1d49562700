/*
 * Returns a new, empty WindowInsets.Builder on every call.
 */
package unnamed;

import android.view.WindowInsets;

public abstract class WindowInsetsFactory {
    public static WindowInsets.Builder newBuilder() {
        return new WindowInsets.Builder();
    }
}
