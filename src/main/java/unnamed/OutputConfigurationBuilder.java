package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

/**
 * Makes a deferred OutputConfiguration for a surface of the given size and class.
 */
public final class OutputConfigurationBuilder {
    private OutputConfigurationBuilder() {
    }

    public static <T> OutputConfiguration create(Size surfaceSize, Class<T> klass) {
        return new OutputConfiguration(surfaceSize, klass);
    }
}
