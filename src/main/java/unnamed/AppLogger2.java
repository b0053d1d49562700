/*
 * Wraps android.util.Log behind a static minimum level. Each logging method first shortens the
 * tag, then calls shouldLog with the Log priority for its kind (3 debug, 4 info, 5 warn, 6 error),
 * and calls the matching Log method only if that passes.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

public abstract class AppLogger2 {
    /**
     * This level is shared by all callers: setLevel changes it for the whole process and
     * resetLevel restores the debug priority 3.
     */
    public static int logLevel = 3;

    public static void debug(String tag, String message) {
        String truncateTag = truncateTag(tag);
        if (shouldLog(truncateTag, 3)) {
            Log.d(truncateTag, message);
        }
    }

    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        String truncateTag = truncateTag(tag);
        if (shouldLog(truncateTag, 3)) {
            Log.d(truncateTag, message, throwable);
        }
    }

    public static void error(String tag, String message) {
        String truncateTag = truncateTag(tag);
        if (shouldLog(truncateTag, 6)) {
            Log.e(truncateTag, message);
        }
    }

    public static void errorWithThrowable(String tag, String message, Throwable throwable) {
        String truncateTag = truncateTag(tag);
        if (shouldLog(truncateTag, 6)) {
            Log.e(truncateTag, message, throwable);
        }
    }

    public static void info(String tag, String message) {
        String truncateTag = truncateTag(tag);
        if (shouldLog(truncateTag, 4)) {
            Log.i(truncateTag, message);
        }
    }

    public static boolean isDebugEnabled(String tag) {
        return shouldLog(truncateTag(tag), 3);
    }

    public static boolean shouldLog(String tag, int level) {
        // Either the static level or the platform's per-tag setting can enable a message. With
        // logLevel 6, a debug call logs only if Log.isLoggable(tag, 3) is true, while error calls
        // always pass.
        return logLevel <= level || Log.isLoggable(tag, level);
    }

    public static void resetLevel() {
        logLevel = 3;
    }

    public static void setLevel(int level) {
        logLevel = level;
    }

    // Up to API 25 log tags may not be longer than 23 characters.
    public static String truncateTag(String tag) {
        // A 30-character tag on API 25 keeps its first 23 characters; on later versions the tag
        // passes through whole.
        return Build.VERSION.SDK_INT <= 25 && 23 < tag.length() ? tag.substring(0, 23) : tag;
    }

    public static void warn(String tag, String message) {
        String truncateTag = truncateTag(tag);
        if (shouldLog(truncateTag, 5)) {
            Log.w(truncateTag, message);
        }
    }

    public static void warnWithThrowable(String tag, String message, Throwable throwable) {
        String truncateTag = truncateTag(tag);
        if (shouldLog(truncateTag, 5)) {
            Log.w(truncateTag, message, throwable);
        }
    }
}
