package unnamed;

import android.os.Build;

/**
 * Notification channels exist from Android 8.0 (API 26).
 */
public final class ChannelHelper {
    private ChannelHelper() {
    }

    /** Throws when the device has no notification channels. */
    public static void ensureSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            throw new UnsupportedOperationException("Notification channels need API 26");
        }
    }
}
