package unnamed;

import android.util.Log;

/**
 * The crash reporter's logger (writes to the Android log under its tag).
 */
public final class CrashLogger {
    public static final String TAG = "FirebaseCrashlytics";
    public static final CrashLogger INSTANCE = new CrashLogger();

    public static CrashLogger getInstance() {
        return INSTANCE;
    }

    public static CrashLogger getLogger() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.d(TAG, message);
    }

    public void debug(String message) {
        Log.d(TAG, message);
    }

    public void warn(String message) {
        Log.w(TAG, message);
    }
}
