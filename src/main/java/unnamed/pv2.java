package unnamed;

import android.os.Build;

/**
 * Platform version checks: d() for the app-ops package check (API 19), h() for instant app
 * lookups by package (API 26).
 */
public final class pv2 {
    public static boolean d() {
        return Build.VERSION.SDK_INT >= 19;
    }

    public static boolean h() {
        return Build.VERSION.SDK_INT >= 26;
    }
}
