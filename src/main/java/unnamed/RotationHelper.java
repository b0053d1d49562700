/*
 * Applies a target rotation to a builder and, when the change is a quarter turn, swaps the width
 * and height of any stored target resolution.
 */
package unnamed;

import android.util.Size;

public abstract class RotationHelper {
    public static void applyRotation(UseCaseConfig.Builder builder, int targetRotation) {
        ImageOutputConfig config = (ImageOutputConfig) builder.d();
        int currentRotation = config.D(-1);
        // A value of -1 counts as unset; the builder gets targetRotation whenever the stored value
        // is unset or differs.
        if (currentRotation == -1 || currentRotation != targetRotation) {
            ((ImageOutputConfig.Builder) builder).a(targetRotation);
        }
        // For example, converted values 270 and 0 give 270 % 180 = 90 and swap the size; 0 and 180
        // give 0 and leave the size as it is.
        if (currentRotation != -1 && targetRotation != -1 && currentRotation != targetRotation) {
            // A quarter turn swaps width and height of the target resolution.
            if (Math.abs(RotationUtil.b(currentRotation) - RotationUtil.b(targetRotation)) % 180 == 90) {
                Size targetResolution = config.z(null);
                if (targetResolution != null) {
                    ((ImageOutputConfig.Builder) builder).b(new Size(targetResolution.getHeight(), targetResolution.getWidth()));
                }
            }
        }
    }
}
