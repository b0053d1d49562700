/*
 * Wraps a camera Surface in a new camera2 OutputConfiguration through one static factory method.
 */
package unnamed;

import android.hardware.camera2.params.OutputConfiguration;
import android.view.Surface;

public abstract class OutputConfigurationFactory {

    public static OutputConfiguration createOutputConfiguration(Surface surface) {
        return new OutputConfiguration(surface);
    }

}
