/*
 * Detects a listed device model on Android releases below SDK 23 and reports a fixed priority of 2
 * through Prioritized.
 */
package unnamed;

import android.os.Build;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class DeviceQuirks implements Prioritized
{
    public static final List<String> blockedModels = Arrays.asList("NEXUS 4");

    public static boolean isAffectedDevice(){
        // The model is upper-cased with Locale.US, so "Nexus 4" matches the list entry.
        return "GOOGLE".equalsIgnoreCase(Build.BRAND) && Build.VERSION.SDK_INT < 23 &&
                blockedModels.contains(Build.MODEL.toUpperCase(Locale.US));
    }

    @Override
    public int getPriority() {
        return 2;
    }
}
