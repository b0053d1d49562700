package unnamed;

import android.util.Log;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Where Logger2 reports each logged tag; its level decides what Logger2 writes to Android's log.
 * With these, LogHub, LoggerProvider and LogSettings, the support types of Logger2.
 */
public interface LogSink {
    int getLevel();

    void onLog(String tag);
}

/** The sink Logger2 starts with: debug level and up, tags not kept. */
final class DefaultLogSink implements LogSink {
    @Override
    public int getLevel() {
        return Log.DEBUG;
    }

    @Override
    public void onLog(String tag) {
    }
}

/** A log hub that takes Logger2's messages instead of Android's log. */
interface LogHub {
    void log(String tag, Object msg);
}

/** The log hub in use; none unless one is set. */
final class LoggerProvider {
    private static volatile LogHub logger;

    private LoggerProvider() {
    }

    static LogHub getLogger() {
        return logger;
    }

    static void setLogger(LogHub hub) {
        logger = hub;
    }
}

/** The Android log tag Logger2 writes under. */
final class LogSettings {
    static final AtomicReference<String> LOG_TAG = new AtomicReference<>("PvLeadManagement");

    private LogSettings() {
    }
}
