/*
 * Reports whether a camera is front facing on a device whose build brand matches the given string
 * in any letter case.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.Build;

public class SamsungFrontCameraCheck implements  Prioritized{
    public  static boolean isFrontFacingSamsung(CameraCharacteristicsWrapper config){
        // The brand test runs first, so on any other brand the lens-facing characteristic is never
        // read.
        if(Build.BRAND.equalsIgnoreCase("SAMSUNG") && ((Integer)(config.get(CameraCharacteristics.LENS_FACING))) == CameraCharacteristics.LENS_FACING_FRONT){
            return true;
        }
        return false;
    }
}
