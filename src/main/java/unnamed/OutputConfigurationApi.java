package unnamed;

import android.os.Build;

/**
 * Guards the OutputConfiguration calls that need API level 26.
 */
public final class OutputConfigurationApi {
    private OutputConfigurationApi() {
    }

    public static void ensureAvailable() {
        if (Build.VERSION.SDK_INT < 26) {
            throw new UnsupportedOperationException("OutputConfiguration(Size, Class) needs API level 26");
        }
    }
}
