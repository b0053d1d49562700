/*
 * Static helper that builds a camera2 OutputConfiguration from a surface size and class, with the
 * surface itself supplied later.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.util.Size;

public abstract class OutputConfigurations {

    public static OutputConfiguration createOutputConfiguration(
            Size surfaceSize, Class<?> klass) {
        return new OutputConfiguration(surfaceSize, klass);
    }
}
