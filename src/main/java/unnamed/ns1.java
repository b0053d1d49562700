package unnamed;

import android.content.Context;

import com.google.android.gms.common.wrappers.InstantApps;

/**
 * Instant app check, done by Play services' InstantApps.
 */
public final class ns1 {
    public static boolean a(Context context) {
        return InstantApps.isInstantApp(context);
    }
}
